/*
 * Tells whether the device currently has a connected active network, using a single eagerly
 * created instance shared by all callers. isOnline asks the Context's ConnectivityManager, keeps
 * the answer in network_status, logs it and returns it. A NullPointerException during the lookup
 * yields false.
 */
package com.zalnetor.kali.linux.tutorial1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkStatusCheck {

        private static final NetworkStatusCheck ourInstance = new NetworkStatusCheck();
        public Boolean json_status;
        public Boolean network_status;

        public static NetworkStatusCheck getInstance() {
            return ourInstance;
        }

        private NetworkStatusCheck() {

        }

        public boolean isOnline(Context c) {
            try {
                ConnectivityManager cm = (ConnectivityManager) c
                        .getSystemService(c.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                // No active network gives a null NetworkInfo, counted as offline just like a
                // network that is not connected.
                if (netInfo != null && netInfo.isConnected()) {
                    network_status = true;

                }
                else {
                    network_status = false;
                }
                Log.e("NETWORK",network_status.toString());
                return network_status;
            } catch (NullPointerException e) {
                e.printStackTrace();
                network_status = false;
                return network_status;
            }
        }
    }

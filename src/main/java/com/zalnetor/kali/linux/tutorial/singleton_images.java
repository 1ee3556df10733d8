/*
 * The one instance is made when the class loads and is returned by getInstance. Callers read its
 * fields through the getters, and the tests set them directly from the same package.
 */
package com.zalnetor.kali.linux.tutorial;

/**
 * Eagerly created singleton that keeps the app's ad switches, its mode and the time of the last
 * interstitial load, shared by every caller.
 */
public class singleton_images {

        private static final singleton_images ourInstance = new singleton_images();
        /**
         * On/off flag of each ad slot, indexed by the slot number callers pass; 1 is the
         * interstitial shown on the way back from a lesson. All on: the app shows ads.
         */
        Boolean ad_status[] = {true, true};
        String mode = "default";
        /**
         * Epoch milliseconds of the last interstitial load, successful or failed.
         */
        long lastIntestitial_loadded;

        public static singleton_images getInstance() {
            return ourInstance;
        }

        /**
         * Private, so ourInstance stays the only instance.
         */
        private singleton_images() {

        }

        public String app_mode() {
            return mode;
        }

        public Boolean get_ad_status(int slot) {
            // The slot must be 0 or 1, or this throws ArrayIndexOutOfBoundsException. The result
            // is a Boolean object that callers unbox.
            return ad_status[slot];
        }

        public void setLastIntestitial_loadded(long time) {
            // No getter exists, so tests read the field directly. Webview_ActivityTest resets it
            // to 0, meaning no load recorded since then.
            lastIntestitial_loadded = time;
        }
    }

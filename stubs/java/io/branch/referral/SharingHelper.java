// Stand-in for Branch (io.branch.referral.SharingHelper): the share channels.
package io.branch.referral;

public class SharingHelper {
    public enum SHARE_WITH {
        /**
         * Branch's enum has more channels, and its values are app package names rather than
         * display labels.
         */
        GMAIL("Gmail"), FACEBOOK("Facebook"), FACEBOOK_MESSENGER("Messenger"), HANGOUT("Hangouts"),
        INSTAGRAM("Instagram"), WHATS_APP("WhatsApp"), TWITTER("Twitter"), MESSAGE("Message");

        private final String name;

        SHARE_WITH(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}

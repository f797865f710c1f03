package com.drarerix.came.billing.bean;

/**
 * Subscription page settings from the subscription server: the plans on sale, the VIP badges and
 * the page's artwork, title and countdown end (epoch seconds as text).
 */
public class SubConfigInfo {
    private ConfigData data;

    public ConfigData getConfigData() {
        return data;
    }

    public static class ConfigData {
        private String cornerMarkerCircle;
        private String cornerMarkerSquare;
        private Monthly monthly;
        private Annually annually;
        private String bgPic;
        private String mainTitlePic;
        private String title;
        private int hasCountdown;
        private String endedAt;

        public String getCornerMarkerCircle() {
            return cornerMarkerCircle;
        }

        public String getCornerMarkerSquare() {
            return cornerMarkerSquare;
        }

        public Monthly getMonthly() {
            return monthly;
        }

        public Annually getAnnually() {
            return annually;
        }

        public String getBgPic() {
            return bgPic;
        }

        public String getMainTitlePic() {
            return mainTitlePic;
        }

        public String getTitle() {
            return title;
        }

        public int getHasCountdown() {
            return hasCountdown;
        }

        public String getEndedAt() {
            return endedAt;
        }

        /**
         * The monthly plan: its product and the price ratio against full price (0.75 is 25% off).
         */
        public static class Monthly {
            private String productId;
            private float discount;

            public String getProductId() {
                return productId;
            }

            public float getDiscount() {
                return discount;
            }
        }

        /**
         * The yearly plan, in the same form as the monthly one.
         */
        public static class Annually {
            private String productId;
            private float discount;

            public String getProductId() {
                return productId;
            }

            public float getDiscount() {
                return discount;
            }
        }
    }
}

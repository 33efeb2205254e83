/*
 * Groups int resource IDs into nested holder classes by resource kind: colors, dimensions, view
 * IDs, layouts, strings and one style. Each holder has only static final fields and a private
 * constructor, so none of these classes can be instantiated from outside.
 */
package resources;

public final class ResourceIds {
    private ResourceIds() {
    }

    /**
     * These fields have constant initializers, so the compiler inlines their values into any code
     * that reads them.
     */
    public static final class ColorIds {
        public static final int firstColor = 2131099719;
        public static final int fourthColor = 2131099722;
        public static final int secondColor = 2131099720;
        public static final int thirdColor = 2131099721;

        private ColorIds() {
        }
    }

    public static final class DimenIds {
        public static final int firstDimen;
        public static final int secondDimen;

        static {
            firstDimen = 2131166069;
            secondDimen = 2131166070;
        }

        private DimenIds() {
        }
    }

    public static final class IdIds {
        public static final int fifthId;
        public static final int firstId;
        public static final int fourthId;
        public static final int secondId;
        public static final int thirdId;

        static {
            firstId = 2131361978;
            secondId = 2131361979;
            thirdId = 2131361980;
            fourthId = 2131361981;
            fifthId = 2131361982;
        }

        private IdIds() {
        }
    }

    public static final class LayoutIds {
        public static final int firstLayout;
        public static final int secondLayout;

        static {
            firstLayout = 2131558445;
            secondLayout = 2131558446;
        }

        private LayoutIds() {
        }
    }

    public static final class StringIds {
        public static final int firstString;
        public static final int fourthString;
        public static final int secondString;
        public static final int thirdString;

        static {
            firstString = 2131951766;
            secondString = 2131951809;
            thirdString = 2131951810;
            fourthString = 2131951811;
        }

        private StringIds() {
        }
    }

    public static final class StyleIds {
        public static final int firstStyle = 2132148226;

        private StyleIds() {
        }
    }
}

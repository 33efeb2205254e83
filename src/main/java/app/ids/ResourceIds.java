/*
 * Holds one layout resource identifier as a constant in non-instantiable holder classes.
 */
package app.ids;

public final class ResourceIds {
    private ResourceIds() {

    }

    public static final class LayoutIds {
        public static final int resourceId;

        static {
            resourceId = 2131362882;
        }

        private LayoutIds() {

        }
    }
}

/*
 * Exposes the package's C2D_MESSAGE permission name as a string constant.
 */
package roshan.news.info;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="roshan.news.info.permission.C2D_MESSAGE";
    }
}

import com.belnolix.xyouxin.R;

import java.util.Arrays;

/**
 * Prints the id of each resource named on the command line as type/name, e.g. layout/juhe_splash.
 * Run against the built classes: java -cp target/classes examples/ResourceId.java layout/juhe_splash
 */
public class ResourceId {

    public static void main(String[] args) {
        boolean missing = false;
        for (String arg : args) {
            int slash = arg.indexOf('/');
            try {
                if (slash < 0) {
                    throw new ClassNotFoundException(arg);
                }
                Class<?> type = Class.forName(R.class.getName() + "$" + arg.substring(0, slash));
                // aapt names the field after the resource with each '.' turned into '_' (style/MMTheme.Basic -> MMTheme_Basic)
                Object value = type.getField(arg.substring(slash + 1).replace('.', '_')).get(null);
                System.out.println(arg + " = " + (value instanceof int[] ? Arrays.toString((int[]) value) : value));
            } catch (ReflectiveOperationException e) {
                System.err.println(arg + ": no such resource");
                missing = true;
            }
        }
        if (missing) {
            System.exit(1);
        }
    }
}

/*
 * Checks the generated R class by reflection. Every nested type except styleable must hold
 * distinct ids that share one 16-bit prefix, the prefix must be unique to that type, and its top
 * byte must be 0x7f. In styleable, each int index named table_attr must point into its int[] table
 * at the id of R.attr.attr. Both tests read static fields with get(null).
 */
package com.belnolix.xyouxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void eachTypeHasDistinctIdsUnderItsOwnPrefix() throws Exception {
        Map<Integer, String> typeOfPrefix = new HashMap<>();
        for (Class<?> type : R.class.getClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            Set<Integer> ids = new HashSet<>();
            Integer prefix = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "/" + field.getName();
                assertTrue(name + " repeats an id", ids.add(id));
                if (prefix == null) {
                    // The first field fixes the type's prefix; for example, id 0x7f0b0012 gives
                    // prefix 0x7f0b, and prefix >>> 8 gives 0x7f.
                    prefix = id >>> 16;
                    assertEquals(name + " is not an app resource", 0x7f, prefix >>> 8);
                    // put returns the type that already claimed this prefix, so null means the
                    // prefix is new.
                    String other = typeOfPrefix.put(prefix, type.getSimpleName());
                    assertEquals(name + " shares its prefix with " + other, null, other);
                }
                assertEquals(name + " has another type's prefix", (int) prefix, id >>> 16);
            }
        }
    }

    @Test
    public void styleableIndexesPointAtTheirAttributes() throws Exception {
        int indexes = 0;
        int checked = 0;
        for (Field table : R.styleable.class.getFields()) {
            // Only int fields are counted as indexes; every other field is read as an int[] table.
            if (table.getType() == int.class) {
                indexes++;
                continue;
            }
            int[] attrs = (int[]) table.get(null);
            String prefix = table.getName() + "_";
            for (Field index : R.styleable.class.getFields()) {
                if (index.getType() == int.class && index.getName().startsWith(prefix)) {
                    String attr = index.getName().substring(prefix.length());
                    assertEquals(index.getName(), R.attr.class.getField(attr).getInt(null), attrs[index.getInt(null)]);
                    checked++;
                }
            }
        }
        // Equal counts mean no index was left without a table whose name plus an underscore starts
        // its name.
        assertEquals("styleable indexes that name no table", indexes, checked);
    }
}

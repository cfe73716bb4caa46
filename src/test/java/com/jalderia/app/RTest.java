/*
 * Checks by reflection that each field of R's nested classes holds an id with top byte 0x7f, a
 * second byte shared within its class but not across classes, and no repeated value.
 */
package com.jalderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInAppPackageWithOneTypeBytePerClassAndNoRepeats() throws Exception {
        Map<Integer, String> types = new HashMap<>();
        Map<Integer, String> ids = new HashMap<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field f : c.getDeclaredFields()) {
                int id = f.getInt(null);
                String name = c.getSimpleName() + "." + f.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (type == null) {
                    // The first field fixes the class's type byte, e.g. 0x7f020001 gives 0x02.
                    type = (id >> 16) & 0xff;
                    assertNull(name, types.put(type, c.getSimpleName()));
                }
                assertEquals(name, (int) type, (id >> 16) & 0xff);
                assertNull(name, ids.put(id, name));
            }
        }
        // Only classes with fields add a type, so seven must be non-empty.
        assertEquals(7, types.size());
    }
}

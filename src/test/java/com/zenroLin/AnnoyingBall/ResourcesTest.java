/*
 * Reads every static int constant from seven generated R classes by reflection and checks that
 * each ID resolves to a resource whose type and entry name match its nested class and field. It
 * also reads ad attributes through the AdsAttrs styleable and checks the windowIsTranslucent flag
 * of the two player themes.
 */
package com.zenroLin.AnnoyingBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Each generated class nests one class per resource type, such as attr or style, and the loop
     * below walks them.
     */
    private static final Class<?>[] R_CLASSES = {
        com.zenroLin.AnnoyingBall.R.class,
        com.google.android.gms.admob.R.class,
        com.google.android.gms.admob.license.R.class,
        com.google.android.gms.admob.impl.license.R.class,
        com.google.android.gms.common.license.R.class,
        com.google.android.gms.gass.R.class,
        com.google.android.gms.gass.license.R.class,
    };

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyConstantNamesAResourceOfItsTypeAndName() throws Exception {
        Resources resources = context.getResources();
        int checked = 0;
        for (Class<?> r : R_CLASSES) {
            for (Class<?> type : r.getDeclaredClasses()) {
                // The styleable fields are arrays and attribute indices rather than resource IDs,
                // so getResourceTypeName would fail on them.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                for (Field field : type.getDeclaredFields()) {
                    if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    int id = field.getInt(null);
                    String where = r.getName() + "." + type.getSimpleName() + "." + field.getName();
                    assertEquals(where, type.getSimpleName(), resources.getResourceTypeName(id));
                    // Dots in resource names become underscores in field names; for example, the
                    // style UnityThemeSelector.Translucent is the field
                    // UnityThemeSelector_Translucent.
                    assertEquals(where, field.getName(),
                            resources.getResourceEntryName(id).replace('.', '_'));
                    checked++;
                }
            }
        }
        // The count must be exactly 154, so adding or removing a constant in any listed class
        // breaks this test.
        assertEquals(7 * 22, checked);
    }

    @Test
    public void adAttributesReadBackThroughAdsAttrs() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adUnitId, "ad-unit-1")
                .addAttribute(R.attr.adSize, "BANNER")
                .build();
        // The array's order sets the indices, and R.styleable.AdsAttrs_adUnitId and the others
        // give positions within it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdsAttrs);
        assertEquals("ad-unit-1", a.getString(R.styleable.AdsAttrs_adUnitId));
        assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
        // adSizes is not in the built set, so its slot reads null.
        assertEquals(null, a.getString(R.styleable.AdsAttrs_adSizes));
        a.recycle();
    }

    @Test
    public void onlyTheTranslucentThemeGivesATranslucentWindow() {
        assertTrue(isTranslucent(R.style.UnityThemeSelector_Translucent));
        assertFalse(isTranslucent(R.style.UnityThemeSelector));
    }

    private boolean isTranslucent(int style) {
        // A one-element array, so the flag is at index 0, and a theme that does not set it reads
        // the default false.
        TypedArray a = context.obtainStyledAttributes(style, new int[] {android.R.attr.windowIsTranslucent});
        // The finally block recycles the array even when getBoolean throws.
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }
}

/*
 * Turns an asset property list into soft focus entities in a single pass with a pull parser. A
 * dict start creates a fresh entity, a key tag remembers its text, and the next value tag is
 * stored through set under that key. The dict end adds the finished entity to the result. Any
 * read, XML or number error throws away everything read so far.
 */
package com.drarerix.came.beautymain.utils;

import android.util.Xml;

import com.meitu.library.application.BaseApplication;
import com.drarerix.came.beautymain.data.SoftFocusEntity;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the soft focus effects from a property list in the assets: an array of dicts with the
 * keys EffectId, Name, StatisticsName, Intensity, MinIntensity, MaxIntensity, Preview, Kernel,
 * Lut and Gamma.
 */
public final class EffectListLoader {

    private EffectListLoader() {
    }

    /**
     * The effects in the file's order; none when the file is missing or broken.
     */
    public static List<SoftFocusEntity> parse(String assetPath) {
        List<SoftFocusEntity> effects = new ArrayList<>();
        // Try-with-resources closes the asset stream whether parsing ends normally or throws.
        try (InputStream in = BaseApplication.getApplication().getAssets().open(assetPath)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            SoftFocusEntity entity = null;
            String key = null;
            // Values are read with nextText, which moves the parser onto the value's end tag, so
            // the loop's next event is the tag that follows.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if ("dict".equals(tag)) {
                        entity = new SoftFocusEntity();
                    } else if ("key".equals(tag)) {
                        key = parser.nextText();
                    } else if (entity != null && key != null) {
                        set(entity, key, parser.nextText());
                        // Cleared so that a value tag with no key of its own before it is skipped,
                        // rather than stored under the previous key.
                        key = null;
                    }
                } else if (event == XmlPullParser.END_TAG && "dict".equals(parser.getName()) && entity != null) {
                    // An entity is added only at its own dict end; outer plist and array tags
                    // never create one and are passed over.
                    effects.add(entity);
                    entity = null;
                }
            }
        } catch (IOException | XmlPullParserException | NumberFormatException e) {
            // A new empty list replaces the partly filled one, so callers get either all effects
            // or none.
            return new ArrayList<>();
        }
        return effects;
    }

    /**
     * Unknown keys are ignored. Numbers are trimmed before parsing, so " 12 " reads as 12, while a
     * non-number throws NumberFormatException, which parse catches.
     */
    private static void set(SoftFocusEntity entity, String key, String value) {
        switch (key) {
            case "EffectId":
                entity.mEffectId = Integer.parseInt(value.trim());
                break;
            case "Name":
                entity.effectName = value;
                break;
            case "StatisticsName":
                entity.statisticsEffectName = value;
                break;
            case "Intensity":
                entity.mEffectIntensity = Integer.parseInt(value.trim());
                break;
            case "MinIntensity":
                entity.mMinIntensity = Integer.parseInt(value.trim());
                break;
            case "MaxIntensity":
                entity.mMaxIntensity = Integer.parseInt(value.trim());
                break;
            case "Preview":
                entity.mPreviewRes = value;
                break;
            case "Kernel":
                entity.kernelPath = value;
                break;
            case "Lut":
                entity.lutPath = value;
                break;
            case "Gamma":
                entity.gamma = Float.parseFloat(value.trim());
                break;
            default:
                break;
        }
    }
}

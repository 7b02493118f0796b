/*
 * Reads a point from JSON. Arrays and objects go to ObjectPointParser; otherwise two bare numbers
 * are read and each is multiplied by scale.
 */
package app.animation;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointParser implements ValueParser {

    public static final PointParser INSTANCE = new PointParser();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        JsonReader.Token token = reader.peek();

        if (token == JsonReader.Token.BEGIN_ARRAY || token == JsonReader.Token.BEGIN_OBJECT) {
            return ObjectPointParser.parse(reader, scale);
        }

        if (token == JsonReader.Token.NUMBER) {
            // With scale 2, the numbers 3 and 4 give (6, 8), and x is read first.
            PointF point = new PointF(
                    (float) reader.nextDouble() * scale,
                    (float) reader.nextDouble() * scale);
            // Skips any values after the first two up to the end of the enclosing container, and
            // leaves its closing token for the caller.
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return point;
        }

        throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
}

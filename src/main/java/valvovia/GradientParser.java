/*
 * Reads a Lottie gradient shape, with width, line cap, line join, miter limit and dash settings,
 * from a streaming JSON reader into a Gradient. Each key is matched against a fixed option table,
 * and unknown keys are skipped. The colors object and the dash array are read inline, while
 * helpers on CoroutineLauncher2 parse animatable values against the composition. Fields missing
 * from the JSON stay null, except opacity, which defaults to one constant keyframe of 100.
 */
package valvovia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public abstract class GradientParser {
   /**
    * reader.r returns a key's position in this table, and parse uses that position as its case
    * number, so the order here must match the switch.
    */
   public static final JsonKeyOptions SHAPE_KEYS = JsonKeyOptions.of("nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");
   public static final JsonKeyOptions PROPERTY_KEYS = JsonKeyOptions.of("p", "k");
   public static final JsonKeyOptions VALUE_KEYS = JsonKeyOptions.of("n", "v");

   public static Gradient parse(com.airbnb.lottie.parser.moshi.c reader, LottieComposition composition) throws IOException {
      ArrayList dashes = new ArrayList();
      GradientType type = null;
      String name = null;
      AnimatableValue colors = null;
      AnimatableValue startPoint = null;
      AnimatableValue endPoint = null;
      AnimatableFloat width = null;
      LineCap lineCap = null;
      LineJoin lineJoin = null;
      AnimatableFloat dashOffset = null;
      float miterLimit = 0.0F;
      boolean hidden = false;
      AnimatableValue opacity = null;

      while(reader.hasNext()) {
         // Keys not in SHAPE_KEYS land in the default branch, where s and skipValue drop the name
         // and its value.
         switch(reader.r(SHAPE_KEYS)) {
         case 0:
            name = reader.nextString();
            break;
         case 1:
            reader.beginObject();
            // Colors are parsed as soon as k is read, using whatever count p has set by then, so
            // if p comes after k or is missing the count passed is -1.
            int colorCount = -1;

            while(reader.hasNext()) {
               int key = reader.r(PROPERTY_KEYS);
               if (key != 0) {
                  if (key != 1) {
                     reader.s();
                     reader.skipValue();
                  } else {
                     colors = CoroutineLauncher2.parseColors(reader, composition, colorCount);
                  }
               } else {
                  colorCount = reader.nextInt();
               }
            }

            reader.endObject();
            break;
         case 2:
            opacity = CoroutineLauncher2.parseOpacity(reader, composition);
            break;
         case 3:
            // Only 1 gives LINEAR; 0 or any other number gives RADIAL.
            if (reader.nextInt() == 1) {
               type = GradientType.LINEAR;
            } else {
               type = GradientType.RADIAL;
            }
            break;
         case 4:
            startPoint = CoroutineLauncher2.parsePoint(reader, composition);
            break;
         case 5:
            endPoint = CoroutineLauncher2.parsePoint(reader, composition);
            break;
         case 6:
            width = CoroutineLauncher2.parseFloat(reader, composition, true);
            break;
         case 7:
            // JSON values start at 1, so 1 maps to the first constant, and 0 or a value past the
            // constant count throws ArrayIndexOutOfBoundsException.
            lineCap = LineCap.values()[reader.nextInt() - 1];
            break;
         case 8:
            lineJoin = LineJoin.values()[reader.nextInt() - 1];
            break;
         case 9:
            miterLimit = (float)reader.nextDouble();
            break;
         case 10:
            hidden = reader.n();
            break;
         case 11:
            reader.beginArray();

            while(reader.hasNext()) {
               String dashName = null;
               AnimatableFloat dashValue = null;
               reader.beginObject();

               while(reader.hasNext()) {
                  switch(reader.r(VALUE_KEYS)) {
                  case 0:
                     dashName = reader.nextString();
                     break;
                  case 1:
                     dashValue = CoroutineLauncher2.parseFloat(reader, composition, true);
                     break;
                  default:
                     reader.s();
                     reader.skipValue();
                  }
               }

               reader.endObject();
               // Each entry needs an n name: o sets the dash offset, d and g append to the dash
               // list in order, and any other name drops the entry.
               if (dashName.equals("o")) {
                  dashOffset = dashValue;
               } else if (dashName.equals("d") || dashName.equals("g")) {
                  dashes.add(dashValue);
               }
            }

            reader.endArray();
            // a single dash entry is repeated so the pattern has a gap
            if (dashes.size() == 1) {
               dashes.add((AnimatableFloat)dashes.get(0));
            }
            break;
         default:
            reader.s();
            reader.skipValue();
         }
      }

      AnimatableValue resolvedOpacity;
      if (opacity == null) {
         resolvedOpacity = new AnimatableValue(2, Collections.singletonList(new KeyframeModel(Integer.valueOf(100))));
      } else {
         resolvedOpacity = opacity;
      }

      // dashes is always a list, possibly empty, while type, colors, both points and width are
      // null when their keys were absent.
      return new Gradient(name, type, colors, resolvedOpacity, startPoint, endPoint, width, lineCap, lineJoin, miterLimit, dashes, dashOffset, hidden);
   }
}

/*
 * Value object that pairs a nullable URL with a required FileType, with equality, hashing and text
 * form all built from both fields.
 */
package valvovia;

import java.util.Objects;
import ru.valvoro.tvis.models.FileType;

public final class FileParams {
   public final String url;
   public final FileType fileType;

   public FileParams(String url, FileType fileType) {
      // A null fileType throws NullPointerException, but url may be null because equals and
      // hashCode go through Objects.
      if (fileType != null) {
         this.url = url;
         this.fileType = fileType;
      } else {
         throw new NullPointerException();
      }
   }

   @Override
   public final boolean equals(Object other) {
      // Identity gives true at once; otherwise the result is true only for another FileParams
      // whose url is Objects.equals and whose fileType is the same constant.
      if (this != other) {
         boolean equal = other instanceof FileParams;
         boolean result = false;
         if (!equal) {
            equal = result;
         } else {
            FileParams params = (FileParams)other;
            equal = result;
            if (Objects.equals(this.url, params.url)) {
               equal = result;
               if (this.fileType == params.fileType) {
                  equal = true;
               }
            }
         }

         if (!equal) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Computes url hash times 31 plus the fileType hash; a null url adds 0, so equal objects
      // still hash alike.
      return this.fileType.hashCode() + Objects.hashCode(this.url) * 31;
   }

   @Override
   public final String toString() {
      String url = this.url;
      FileType fileType = this.fileType;
      StringBuilder builder = new StringBuilder();
      builder.append("Params(url=");
      builder.append(url);
      builder.append(", fileType=");
      builder.append(fileType);
      builder.append(")");
      return builder.toString();
   }
}

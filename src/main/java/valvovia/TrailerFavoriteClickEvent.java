/*
 * Immutable event value carrying a trailer model, an int index and a long position, compared by
 * all three fields.
 */
package valvovia;

import com.belroro.entity.ShowcaseTrailerEntity;

public final class TrailerFavoriteClickEvent implements TrailerEvent {
   public final int index;
   public final ShowcaseTrailerEntity model;
   public final long position;

   static {
      int stability = ShowcaseTrailerEntity.$stable;
   }

   public TrailerFavoriteClickEvent(int index, long position, ShowcaseTrailerEntity model) {
      this.model = model;
      this.index = index;
      this.position = position;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof TrailerFavoriteClickEvent) {
            TrailerFavoriteClickEvent other = (TrailerFavoriteClickEvent) o;
            return this.model.equals(other.model)
               && this.index == other.index
               && this.position == other.position;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int modelHash = this.model.hashCode();
      int index = this.index;
      int positionHash = Long.hashCode(this.position);
      // Computed as (modelHash * 31 + index) * 31 + positionHash. For example, modelHash 1, index
      // 2 and position 3 give (31 + 2) * 31 + 3 = 1026.
      return positionHash + (modelHash * 31 + index) * 31;
   }

   @Override
   public final String toString() {
      // The output labels each field under the name OnTrailerFavoriteClick.
      StringBuilder builder = new StringBuilder("OnTrailerFavoriteClick(model=");
      builder.append(this.model);
      builder.append(", index=");
      builder.append(this.index);
      builder.append(", position=");
      builder.append(this.position);
      builder.append(')');
      return builder.toString();
   }
}

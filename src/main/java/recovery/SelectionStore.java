package recovery;

import app.scan.model.MediaType;

import java.util.List;

import kotlin.collections.CollectionsKt;

// Mended: the save hand-off was written and read under three name pairs (selectedItems/mediaType,
// items/mediaType, defaultFileTypes/defaultMediaType); it is one pair now.
public abstract class SelectionStore {
   public static List items;
   public static MediaType mediaType;

   static {
      items = CollectionsKt.emptyList();
      mediaType = MediaType.PHOTO;
   }

}

package recovery;

import app.scan.model.MediaType;

import java.util.List;

import kotlin.collections.CollectionsKt;

// Hands the selection and its media type from the recovered-files screen to the save screen.
public abstract class SelectionStore {
   /**
    * Static, so both values outlive the screens. They start as an empty list and PHOTO.
    */
   public static List items;
   public static MediaType mediaType;

   static {
      items = CollectionsKt.emptyList();
      mediaType = MediaType.PHOTO;
   }

}

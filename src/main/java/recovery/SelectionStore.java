package recovery;

import app.scan.model.MediaType;

import java.util.List;

import app.collect.o_2;

public abstract class SelectionStore {
   public static List defaultFileTypes;
   public static MediaType defaultMediaType;

   static {
      defaultFileTypes = o_2.a;
      defaultMediaType = MediaType.PHOTO;
   }

}

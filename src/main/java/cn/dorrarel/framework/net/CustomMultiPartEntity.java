/*
 * Multipart entity that writes through a CountingOutputStream built from the target stream and the
 * given listener, so the number of bytes sent can be reported while the form goes out.
 */
package cn.dorrarel.framework.net;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.MultipartEntity;

public class CustomMultiPartEntity extends MultipartEntity {
	
	  private final OnUploadListener listener;

      public CustomMultiPartEntity(final OnUploadListener listener) {
          super();
          this.listener = listener;
      }

      @Override
      public void writeTo(final OutputStream outstream) throws IOException {
              super.writeTo(new CountingOutputStream(outstream, this.listener));
      }
	
}

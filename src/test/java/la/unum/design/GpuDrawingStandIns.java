package la.unum.design;

import android.graphics.Bitmap;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.opengles.GL10;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-ins for GPUImage's OpenGL drawing step, which needs an EGL device that Robolectric lacks: the editor's
 * GLTextureView keeps its own render thread and renderer (whose GLES calls Robolectric answers with nothing), but
 * gets an EGL surface that draws nowhere and no GL driver to check; an off-screen PixelBuffer reads back a blank bitmap of its size.
 */
public final class GpuDrawingStandIns {
    private GpuDrawingStandIns() {}

    @Implements(className = "jp.co.cyberagent.android.gpuimage.GLTextureView$EglHelper", isInAndroidSdk = false)
    public static class EglSurface {
        @Implementation protected void start() {}
        @Implementation protected boolean createSurface() { return true; }
        @Implementation protected Object createGL() { return null; }
        @Implementation protected int swap() { return EGL10.EGL_SUCCESS; }
        @Implementation protected void destroySurface() {}
        @Implementation protected void finish() {}
    }

    /** The render thread's check of the GL driver by its renderer's name: there is no driver to name. */
    @Implements(className = "jp.co.cyberagent.android.gpuimage.GLTextureView$GLThreadManager", isInAndroidSdk = false)
    public static class GlDriver {
        @Implementation protected void checkGLDriver(GL10 gl) {}
    }

    @Implements(value = PixelBuffer.class, isInAndroidSdk = false)
    public static class OffscreenBuffer {
        @RealObject private PixelBuffer buffer;

        @Implementation
        protected void __constructor__(int width, int height) {
            ReflectionHelpers.setField(buffer, "width", width);
            ReflectionHelpers.setField(buffer, "height", height);
            ReflectionHelpers.setField(buffer, "mThreadOwner", Thread.currentThread().getName());
        }

        @Implementation
        protected void convertToBitmap() {
            int width = ReflectionHelpers.getField(buffer, "width");
            int height = ReflectionHelpers.getField(buffer, "height");
            ReflectionHelpers.setField(buffer, "bitmap", Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        @Implementation protected void destroy() {}
    }
}

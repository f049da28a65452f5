/*
 * Runs the first stage of asynchronous picture processing, off the caller's thread. It clones the
 * engine's current filter wrap and processes it, decodes the captured bytes into a Bitmap, then
 * starts a PictureRenderTask with both. The faces and orientations stored at construction are
 * those captured at request time, and the cloned wrap keeps the live preview chain untouched.
 */
package org.lasque.tusdk.api.video.preproc.filter;

import android.graphics.Bitmap;

import org.lasque.tusdk.core.face.FaceAligment;
import org.lasque.tusdk.core.seles.tusdk.FilterWrap;
import org.lasque.tusdk.core.utils.ThreadHelper;
import org.lasque.tusdk.core.utils.hardware.InterfaceOrientation;
import org.lasque.tusdk.core.utils.image.BitmapHelper;
import org.lasque.tusdk.core.utils.image.ImageOrientation;

class PictureProcessTask implements Runnable
{
	final TuSDKFilterEngine engine;
	final byte[] bytes;
	final FaceAligment[] faceAligments;
	final InterfaceOrientation orientation;
	final ImageOrientation imageOrientation;

	PictureProcessTask(TuSDKFilterEngine ctx, byte[] b, FaceAligment fa[],
			InterfaceOrientation o, ImageOrientation io)
	{
		engine = ctx;
		bytes = b;
		faceAligments = fa;
		orientation = o;
		imageOrientation = io;
	}

	@Override
	public void run()
	{
		final FilterWrap wrap = engine.mFilterWrap.clone();
		wrap.processImage();

		// byte 2 bitmap
		final Bitmap bitmap = BitmapHelper.imageDecode(bytes, true);
		ThreadHelper.runThread(new PictureRenderTask(this, bitmap, wrap));
	}
}

/*
 * Filters camera-preview textures on the caller's GL thread and filters still pictures on
 * background threads. Each processFrame call first runs queued GL tasks, such as the one-time
 * shader build from setupProgram. It then draws the input texture into the engine's framebuffer
 * with an OES or 2D shader, pushes the frame downstream and returns the output filter's texture.
 * When YUV output is enabled before init, an offscreen node at the end of the chain converts
 * rendered frames into a pool of three buffers guarded by bufferLock, and snatchFrame copies out
 * the newest one. Picture requests pass through PictureProcessTask and PictureRenderTask into
 * processBitmap, and new requests are dropped while one is in flight. Results, screenshots and
 * filter changes reach the delegate through ThreadHelper.post.
 */
package org.lasque.tusdk.api.video.preproc.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

import org.lasque.tusdk.core.face.FaceAligment;
import org.lasque.tusdk.core.secret.ColorSpaceConvert;
import org.lasque.tusdk.core.seles.SelesContext;
import org.lasque.tusdk.core.seles.SelesFramebuffer;
import org.lasque.tusdk.core.seles.SelesGLProgram;
import org.lasque.tusdk.core.seles.SelesParameters;
import org.lasque.tusdk.core.seles.extend.SelesVerticeCoordinateCorpBuilder;
import org.lasque.tusdk.core.seles.filters.SelesFilter;
import org.lasque.tusdk.core.seles.filters.SelesFilterGroup;
import org.lasque.tusdk.core.seles.output.SelesOffscreen;
import org.lasque.tusdk.core.seles.sources.VideoFilterDelegate;
import org.lasque.tusdk.core.seles.tusdk.FilterWrap;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.type.ColorFormatType;
import org.lasque.tusdk.core.utils.RectHelper;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.utils.ThreadHelper;
import org.lasque.tusdk.core.utils.hardware.CameraConfigs;
import org.lasque.tusdk.core.utils.hardware.InterfaceOrientation;
import org.lasque.tusdk.core.utils.image.ImageOrientation;

/**
 * 本地渲染管线处理器
 * 
 * 接收输入纹理并处理
 * 并将结果以texture或字节数据的方式传递给下游
 */
public final class TuSDKFilterEngine extends TuSDKVideoProcesser
{

	/**
	 * Full-screen quad in clip space, with corners in triangle-strip order: bottom-left,
	 * bottom-right, top-left, top-right; the buffer built from it may be rewritten in place by
	 * mCordinateBuilder.
	 */
	private static final float VERTEX_COORDS[] =
	{ -1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f, };

	/**
	 * Paired one-to-one with VERTEX_COORDS, so without a coordinate builder the whole input maps
	 * unscaled onto the quad.
	 */
	private static final float TEXTURE_COORDS[] =
	{ 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, };

	/**
	 * Front-camera lookup indexed [interface degree / 90][sensor rotation / 90]; e.g. interface 90
	 * and rotation 0 select row 1, column 0, giving 180, always paired with mirroring.
	 */
	private static final int ROTATION_TABLE_FRONT[][] =
	{
			{ 270, 180, 90, 0 },
			{ 180, 90, 0, 270 },
			{ 90, 0, 270, 180 },
			{ 0, 270, 180, 90 }, };

	/**
	 * Back-camera lookup without mirroring; rows 0 and 2 are swapped relative to the front table,
	 * while rows 1 and 3 match.
	 */
	private static final int ROTATION_TABLE_BACK[][] =
	{
			{ 90, 0, 270, 180 },
			{ 180, 90, 0, 270 },
			{ 270, 180, 90, 0 },
			{ 0, 270, 180, 90 }, };

	/**
	 * 本地渲染器数据回调接口
	 * 
	 */
	public interface TuSDKFilterEngineDelegate extends VideoFilterDelegate
	{
		/** Fbo数据回调 */
		public void onPictureDataCompleted(IntBuffer buffer, TuSdkSize size);

		/** 屏幕截图回调 */
		public void onPreviewScreenShot(Bitmap bitmap);
	}

	private Context context;

	/**
	 * Fixed at construction; selects the samplerExternalOES shader and
	 * processVideoSampleBufferOES, or the sampler2D shader and process2DTexture.
	 */
	private boolean externalTexture;

	// 像素转化缓存池
	private List<ByteBuffer> bufferPool;
	// 像素转化缓存
	private ByteBuffer pictureBuffer;

	/**
	 * When set, recomputes the vertex and texture coordinates every frame, and its output size
	 * overrides the target input size.
	 */
	protected SelesVerticeCoordinateCorpBuilder mCordinateBuilder;
	private FloatBuffer vertexBuffer;
	private FloatBuffer textureCoordBuffer;

	/**
	 * Built by the task that setupProgram queues, so it stays null until the first processFrame
	 * runs that task; it is also cleared after a failed link.
	 */
	private SelesGLProgram program;
	private int positionAttribIndex;
	private int texCoordAttribIndex;

	private int textureUniformIndex;

	private int inputTextureId;

	/**
	 * Set by onSurfaceChanged; processFrame restores the viewport to this size after rebinding the
	 * default framebuffer.
	 */
	private int surfaceWidth;
	private int surfaceHeight;

	/**
	 * Created in init only when YUV output was enabled beforehand; its delegate fills the YUV
	 * buffer pool.
	 */
	private SelesOffscreen offscreen;
	/**
	 * Read only in init, so setEnableOutputYUVData must come before onSurfaceCreated to take
	 * effect.
	 */
	private boolean outputYUVEnabled = false;
	private ColorFormatType outputYUVFormat;
	private ImageOrientation outputYUVOrientation = ImageOrientation.Up;
	/**
	 * When true, init skips creating a SelesContext from the thread's current EGL context.
	 */
	private boolean ownsEglContext;

	private TuSDKFilterEngineDelegate delegate;

	public TuSDKFilterEngine(Context context, boolean externalTexture)
	{
		this(context, externalTexture, false);
	}

	public TuSDKFilterEngine(Context context, boolean externalTexture, boolean ownsEglContext)
	{
		this.context = context;
		this.externalTexture = externalTexture;
		this.ownsEglContext = ownsEglContext;
	}

	/**
	 * Falls back to the input texture when there is no output filter or the output filter has no
	 * framebuffer.
	 */
	private int resolveTexture(int texture)
	{
		if (mOutputFilter == null) return texture;
		SelesFramebuffer fbo = mOutputFilter.framebufferForOutput();

		if (fbo == null) return texture;
		texture = fbo.getTexture();

		return texture;
	}

	/**
	 * Returns a copy of s with its sides swapped when o is transposed, e.g. 1920x1080 becomes
	 * 1080x1920; a null o leaves the copy unchanged.
	 */
	private TuSdkSize sizeForOrientation(ImageOrientation o, TuSdkSize s)
	{
		TuSdkSize r = TuSdkSize.create(s);

		if (o != null && o.isTransposed())
		{
			r.width = s.height;
			r.height = s.width;
		}

		return r;
	}

	/**
	 * The caller limits rotation to 0, 90, 180 or 270; a null orientation counts as Portrait, and
	 * a facing that is neither front nor back yields Up.
	 */
	private ImageOrientation resolveImageOrientation(InterfaceOrientation orientation,
			int rotation)
	{
		if (orientation == null) orientation = InterfaceOrientation.Portrait;

		int r = 0;
		boolean mirror = false;
		if (mCameraFacing == CameraConfigs.CameraFacing.Front)
		{
			r = ROTATION_TABLE_FRONT[orientation.getDegree() / 90][rotation / 90];
			mirror = true;
		}
		else if (mCameraFacing == CameraConfigs.CameraFacing.Back)
		{
			r = ROTATION_TABLE_BACK[orientation.getDegree() / 90][rotation / 90];
		}
		else
		{
			return ImageOrientation.Up;
		}

		return ImageOrientation.getValue(r, mirror);
	}

	/**
	 * Toggles the mirrored flag and keeps the rotation, e.g. Right becomes RightMirrored and back
	 * again; null gives Up.
	 */
	private ImageOrientation mirrorOrientation(ImageOrientation o)
	{
		if (o == null) return ImageOrientation.Up;

		switch (o)
		{
			case Up:
				return ImageOrientation.UpMirrored;
			case UpMirrored:
				return ImageOrientation.Up;
			case Down:
				return ImageOrientation.DownMirrored;
			case DownMirrored:
				return ImageOrientation.Down;
			case Right:
				return ImageOrientation.RightMirrored;
			case RightMirrored:
				return ImageOrientation.Right;
			case Left:
				return ImageOrientation.LeftMirrored;
			case LeftMirrored:
				return ImageOrientation.Left;
			default:
				return ImageOrientation.Up;
		}
	}

	/**
	 * The vertex and texture buffers are built right away, but shader compilation is queued with
	 * runOnDraw so that it runs where the GL context is current.
	 */
	private void setupProgram()
	{
		if (program != null) return;
		vertexBuffer = SelesFilter.buildBuffer(VERTEX_COORDS);
		textureCoordBuffer = SelesFilter.buildBuffer(TEXTURE_COORDS);

		runOnDraw(new Runnable()
		{
			public void run()
			{
				String fs;
				// The external variant needs the OES extension and samplerExternalOES; both
				// shaders only copy the sampled color.
				if (externalTexture)
				{
					fs = "#extension GL_OES_EGL_image_external : require\n"
							+ "varying highp vec2 textureCoordinate;"
							+ "uniform samplerExternalOES inputImageTexture;"
							+ "void main(){"
							+ "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);"
							+ "}";
				}
				else
				{
					fs = "varying highp vec2 textureCoordinate;"
							+ "uniform sampler2D inputImageTexture;"
							+ "void main(){"
							+ "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);"
							+ "}";
				}

				String vs = "attribute vec4 position;" + "attribute vec4 inputTextureCoordinate;"
						+ "varying vec2 textureCoordinate;" + "void main(){"
						+ "    gl_Position = position;" + "    textureCoordinate = inputTextureCoordinate.xy;"
						+ "}";
				program = SelesContext.program(vs, fs);
				// Attributes are registered only on a program that is not yet initialized, and
				// before linking.
				if (!program.isInitialized())
				{
					program.addAttribute("position");
					program.addAttribute("inputTextureCoordinate");

					if (!program.link())
					{
						TLog.i("Program link log: %s", program.getProgramLog());
						TLog.i("Fragment shader compile log: %s", program.getFragmentShaderLog());
						TLog.i("Vertex link log: %s", program.getVertexShaderLog());
						// On a failed link the logs are written and program is cleared, so the
						// index fields keep their previous values.
						program = null;
						TLog.e("Filter shader link failed: %s", getClass());
						return;
					}
				}

				positionAttribIndex = program.attributeIndex("position");
				texCoordAttribIndex = program.attributeIndex("inputTextureCoordinate");
				textureUniformIndex = program.uniformIndex("inputImageTexture");
				SelesContext.setActiveShaderProgram(program);

				// 启用对应的参数
				GLES20.glEnableVertexAttribArray(positionAttribIndex);
				GLES20.glEnableVertexAttribArray(texCoordAttribIndex);
			}
		});
	}

	/** 处理图片 */
	final void processBitmap(Bitmap bitmap, FaceAligment faces[], FilterWrap wrap,
			InterfaceOrientation orientation, ImageOrientation imageOrinetation)
	{
		// A null wrap or bitmap still reports completion with a null buffer and size, which clears
		// the in-flight flag and resumes the stickers.
		if (wrap == null || bitmap == null)
		{
			notifyPictureCompleted(null, null);
			return;
		}

		// 滤镜内的人脸坐标已经是相对于Filter input size的坐标
		// 而外部给的人脸坐标是相对于原始图像的，十分有必要做一次转换
		if (isIsOriginalCaptureOrientation()) // 考虑拍摄后下游orientation消化
		{
			// Face marks arrive relative to the output image size and are rescaled into the
			// bitmap's frame; that frame's sides are swapped first when mOutputRotation is
			// transposed.
			TuSdkSize size = sizeForOrientation(mOutputRotation,
					TuSdkSize.create(bitmap.getWidth(), bitmap.getHeight()));
			scaleFaceMarks(faces, getOutputImageSize(), size);
		}

		TuSDKFilterPicture picture = new TuSDKFilterPicture(bitmap, false, true);
		boolean mirror = false;

		if (imageOrinetation == null) imageOrinetation = ImageOrientation.Up;

		// With capture mirroring on the front camera, the orientation is mirrored and the face
		// marks are flipped horizontally to match.
		if (mIsOutputCaptureMirrorEnabled && mCameraFacing == CameraConfigs.CameraFacing.Front)
		{
			imageOrinetation = mirrorOrientation(imageOrinetation);
			mirror = true;
		}
		// 被动设置，并影响获取人脸坐标
		picture.setOutputRotation(imageOrinetation);
		// modification of surrounding faceMark coordinates
		rotateFaceMarks(faces, orientation.getDegree(), mirror);

		// Face features are pushed into the wrap from the picture's GL-thread mount hook, and only
		// when the wrap accepts face positions.
		picture.mountAtGLThread(new Runnable()
		{
			public void run()
			{
				if (wrap instanceof SelesParameters.FilterFacePositionInterface)
				{
					SelesParameters.FilterFacePositionInterface f = (SelesParameters.FilterFacePositionInterface) wrap;
					f.updateFaceFeatures(faces, mDeviceAngle);
				}
			}
		});
		// The picture becomes the wrap's source, and its pixels and size are read right after
		// processImage returns.
		wrap.addOrgin(picture);
		picture.processImage();
		notifyPictureCompleted(picture.bufferFromCurrentlyProcessedOutput(),
				picture.outputImageSize());
	}

	/**
	 * Clears the in-flight flag and resumes the stickers paused by asyncProcessPictureData before
	 * posting, so a new picture can be requested before the delegate runs.
	 */
	private void notifyPictureCompleted(final IntBuffer buffer, final TuSdkSize size)
	{
		mIsProcessingPictureData = false;
		// 恢复贴纸
		if (this.mMediaEffectsManager.getLiveStickerPlayController() != null)
		{
			this.mMediaEffectsManager.getLiveStickerPlayController().resumeAllStickers();
		}
		ThreadHelper.post(new Runnable()
		{
			@Override
			public void run()
			{
				// The delegate is read when the posted task runs, so a delegate cleared in between
				// gets no callback.
				if (getDelegate() != null) getDelegate().onPictureDataCompleted(buffer, size);
			}
		});
	}

	/**
	 * Runs for each offscreen frame. It takes the first free buffer from the pool, converts into
	 * it outside the lock, publishes it as pictureBuffer and returns the previously published
	 * buffer, leaving two buffers in the pool at rest.
	 */
	private SelesOffscreen.SelesOffscreenDelegate offscreenDelegate = new SelesOffscreen.SelesOffscreenDelegate()
	{
		@Override
		public boolean onFrameRendered(SelesOffscreen offscreen)
		{
			IntBuffer buffer = offscreen.renderBuffer();

			List<ByteBuffer> pool = null;
			ByteBuffer lastBuffer = null;

			// Only the references are read under the lock; a pool replaced later by
			// setInputImageSize is picked up at the next frame.
			synchronized (bufferLock)
			{
				pool = bufferPool;
				lastBuffer = pictureBuffer;
			}
			// 限定参数不为空并至少有一块缓存
			if (buffer != null && pool != null && pool.size() >= 1)
			{
				// 从池子中取一块
				ByteBuffer bufferPut = pool.remove(0);
				bufferPut.position(0);

				// Buffers made by ByteBuffer.allocate expose their backing array, which receives
				// the YUV bytes directly.
				byte data[] = bufferPut.array();
				convertToYuv(buffer.array(), data, outputYUVFormat);

				synchronized (bufferLock)
				{
					pictureBuffer = bufferPut;
					// 归还上一次使用过的
					if (lastBuffer != null) pool.add(lastBuffer);
				}
			}
			return true;
		}
	};

	/**
	 * Uses the offscreen node's FBO size; a null or unsupported format only logs an error and
	 * leaves data unchanged.
	 */
	private void convertToYuv(int argb[], byte data[], ColorFormatType type)
	{
		TuSdkSize size = offscreen.sizeOfFBO();

		if (type == ColorFormatType.NV21)
		{
			ColorSpaceConvert.rgbaToNv21(argb, size.width, size.height, data);
		}
		else if (type == ColorFormatType.I420)
		{
			ColorSpaceConvert.rgbaToI420(argb, size.width, size.height, data);
		}
		else if (type == ColorFormatType.YV12)
		{
			ColorSpaceConvert.rgbaToYv12(argb, size.width, size.height, data);
		}
		else
		{
			TLog.e("Unsupported image format");
		}
	}

	/**
	 * Rotates normalized marks in place and can mirror x; e.g. at 90 degrees (0.2, 0.3) becomes
	 * (0.7, 0.2), and with mirroring (0.3, 0.2). Any degree other than 90, 180 or 270 skips
	 * rotation.
	 */
	private void rotateFaceMarks(FaceAligment[] faceAligments, int degree, boolean isMirror)
	{
		if (faceAligments == null || faceAligments.length == 0) return;
		if (degree <= 0 && !isMirror) return;

		// Keeps the original coordinates, because point is overwritten one field at a time.
		PointF tmpPoint = new PointF(0, 0);
		for (FaceAligment p : faceAligments)
		{
			int pointCount = p.getMarks().length;
			for (int i = 0; i < pointCount; i++)
			{
				PointF point = p.getMarks()[i];
				tmpPoint.x = point.x;
				tmpPoint.y = point.y;

				if (degree == 180)
				{
					point.x = 1 - tmpPoint.x;
					point.y = 1 - tmpPoint.y;
				}
				else if (degree == 90)
				{
					point.x = 1 - tmpPoint.y;
					point.y = tmpPoint.x;
				}
				else if (degree == 270)
				{
					point.x = tmpPoint.y;
					point.y = 1 - tmpPoint.x;
				}
				if (isMirror)
				{
					point.x = 1 - point.x;
				}
			}
		}
	}

	/**
	 * Maps marks normalized to src into dst-normalized coordinates through an aspect-fit rectangle
	 * inside dst; e.g. in a 1000x1000 dst, a rectangle at top 125 sized 1000x750 maps y 0 to 0.125
	 * and y 1 to 0.875, leaving x unchanged.
	 */
	private void scaleFaceMarks(FaceAligment[] faceAligments, TuSdkSize src, TuSdkSize dst)
	{
		if (faceAligments == null || faceAligments.length == 0) return;
		Rect inRect = RectHelper.makeRectWithAspectRatioInsideRect(src, new Rect(0, 0, dst.width,
				dst.height));

		for (FaceAligment p : faceAligments)
		{
			int pointCount = p.getMarks().length;
			for (int i = 0; i < pointCount; i++)
			{
				PointF point = p.getMarks()[i];
				point.x = (point.x * inRect.width() + inRect.left) / dst.width;
				point.y = (point.y * inRect.height() + inRect.top) / dst.height;
			}
		}
	}

	public final void asyncProcessPictureData(byte[] data)
	{
		this.asyncProcessPictureData(data, InterfaceOrientation.Portrait, 0);
	}

	public final void asyncProcessPictureData(byte[] data, InterfaceOrientation orientation)
	{
		this.asyncProcessPictureData(data, orientation, 0);
	}

	public final void asyncProcessPictureData(byte[] data, InterfaceOrientation orientation,
			int rotation)
	{
		// Only quarter turns can index the rotation tables; any other value throws before anything
		// is queued.
		if (rotation != 00 && rotation != 90 && rotation != 180 && rotation != 270)
		{
			throw new IllegalStateException("Invalid rotation=" + rotation);
		}
		this.asyncProcessPictureData(data, orientation,
				resolveImageOrientation(orientation, rotation));
	}

	/**
	 * Returns without a callback while a picture is in flight or when data is null. The face array
	 * copy is shallow, so its FaceAligment objects and mark points are the same ones later scaled
	 * and rotated in place.
	 */
	public final void asyncProcessPictureData(final byte[] data,
			final InterfaceOrientation orientation, final ImageOrientation imageOrinetation)
	{
		if (mIsProcessingPictureData) return;
		if (data == null) return;

		final InterfaceOrientation o = (orientation == null) ? InterfaceOrientation.Portrait
				: orientation;
		final FaceAligment[] faceAligments = new FaceAligment[getFaceFeatures() != null ? getFaceFeatures().length
				: 0];
		// 复制人脸数组
		if (getFaceFeatures() != null)
		{
			System.arraycopy(getFaceFeatures(), 0, faceAligments, 0, faceAligments.length);
		}
		mIsProcessingPictureData = true;
		// 暂停贴纸
		if (this.mMediaEffectsManager.getLiveStickerPlayController() != null)
		{
			this.mMediaEffectsManager.getLiveStickerPlayController().pauseAllStickers();
		}
		// Processing continues in PictureProcessTask, then PictureRenderTask, and ends in
		// processBitmap, which clears the flag set here.
		ThreadHelper.runThread(new PictureProcessTask(this, data, faceAligments, o, imageOrinetation));
	}

	public Context getContext()
	{
		return context;
	}

	/** 获取数据回调接口 */
	public TuSDKFilterEngineDelegate getDelegate()
	{
		return this.delegate;
	}

	/**
	 * Returns the EXIF value from the table below; e.g. LandscapeLeft gives 8, or 7 when
	 * transposed. Any orientation other than Portrait, LandscapeLeft or LandscapeRight gives 3 or
	 * 4.
	 */
	public int getExifOrientation(InterfaceOrientation orientation)
	{
		// 获取拍摄的图片方向
		// 1 = 0th row is at the top, and 0th column is on the left (THE DEFAULT).
		// 2 = 0th row is at the top, and 0th column is on the right.
		// 3 = 0th row is at the bottom, and 0th column is on the right.
		// 4 = 0th row is at the bottom, and 0th column is on the left.
		// 5 = 0th row is on the left, and 0th column is the top.
		// 6 = 0th row is on the right, and 0th column is the top.
		// 7 = 0th row is on the right, and 0th column is the bottom.
		// 8 = 0th row is on the left, and 0th column is the bottom.

		int result = 0;
		if (orientation == InterfaceOrientation.Portrait)
		{
			result = orientation.isTransposed() ? 2 : 1;
		}
		else if (orientation == InterfaceOrientation.LandscapeLeft)
		{
			result = orientation.isTransposed() ? 7 : 8;
		}
		else if (orientation == InterfaceOrientation.LandscapeRight)
		{
			result = orientation.isTransposed() ? 5 : 6;
		}
		else
		{
			result = orientation.isTransposed() ? 4 : 3;
		}
		return result;
	}

	@Override
	protected TuSdkSize getTargetInputImageSize()
	{
		if (mCordinateBuilder != null && mCordinateBuilder.outputSize() != null)
		{
			return mCordinateBuilder.outputSize();
		}
		return super.getTargetInputImageSize();
	}

	/**
	 * Needs a current GL context on the calling thread. mCurrentEGLContext is the context that
	 * reset destroys. The YUV offscreen node is attached only after super.init.
	 */
	@Override
	protected void init()
	{
		if (!ownsEglContext)
		{
			EGL10 egl = (EGL10) EGLContext.getEGL();
			// 创建渲染上下文
			SelesContext.createEGLContext(egl.eglGetCurrentContext());
		}
		mCurrentEGLContext = SelesContext.currentEGLContext();
		setupProgram();
		if (outputYUVEnabled && offscreen == null)
		{
			offscreen = new SelesOffscreen();
			offscreen.setDelegate(offscreenDelegate);
			// 默认为输出画面方式
			offscreen.setInputRotation(outputYUVOrientation, 0);
			offscreen.startWork();
		}
		super.init();
		// 添加预览截图输出
		willAddSelesSurfaceTextureOutput();
	}

	/**
	 * Teardown goes through reset, the same path that onSurfaceCreated uses before rebuilding.
	 */
	@Override
	protected void onDestroy()
	{
		// 释放资源并关闭所有gles接口调用
		this.reset();
	}

	@Override
	public void onFilterChanged(final FilterWrap filterWrap)
	{
		super.onFilterChanged(filterWrap);
		// Only posts when a delegate and a current filter wrap both exist at call time.
		if (getDelegate() != null && mFilterWrap != null)
		{
			ThreadHelper.post(new Runnable()
			{
				@Override
				public void run()
				{
					getDelegate().onFilterChanged(filterWrap);
				}
			});
		}
	}

	/**
	 * Only stores the size; it is applied as the viewport at the end of each processFrame.
	 */
	public final void onSurfaceChanged(int width, int height)
	{
		surfaceWidth = width;
		surfaceHeight = height;
	}

	/**
	 * reset first tears down the previous program, offscreen node and context, then init rebuilds
	 * them for the new surface.
	 */
	public final void onSurfaceCreated()
	{
		reset();
		init();
	}

	public final void onSurfaceDestroy()
	{
		reset();
	}

	/**
	 * Samples through texture unit 2 to match the uniform value set below;
	 * processVideoSampleBufferOES differs only in the texture target.
	 */
	protected void process2DTexture()
	{
		// 设置渲染program
		SelesContext.setActiveShaderProgram(program);
		// 激活渲染结果FBO并设置该FBO为活跃状态
		activateFramebuffer();
		GLES20.glClearColor(0f, 0f, 0f, 1f);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		// 对应GL_TEXTURE2 resolution
		GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTextureId);
		// 设置program内的采样器从GL_TEXTURE2中读取数据
		GLES20.glUniform1i(textureUniformIndex, 2);

		// 启用对应的参数
		GLES20.glEnableVertexAttribArray(positionAttribIndex);
		GLES20.glEnableVertexAttribArray(texCoordAttribIndex);
		// 计算输出坐标
		if (mCordinateBuilder != null)
		{
			// Rewrites the vertex and texture buffers in place from the input size and orientation
			// before they are bound.
			mCordinateBuilder.calculate(mInputTextureSize, mInputImageOrientation, vertexBuffer,
					textureCoordBuffer);
		}

		GLES20.glVertexAttribPointer(positionAttribIndex, 2, GLES20.GL_FLOAT, false, 0,
				vertexBuffer);
		GLES20.glVertexAttribPointer(texCoordAttribIndex, 2, GLES20.GL_FLOAT, false, 0,
				textureCoordBuffer);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
	}

	public int processFrame(int texture, int width, int height)
	{
		return processFrame(texture, width, height, System.nanoTime());
	}

	// 在这里显式的要求OpenGLES上下文
	// 接收输入的视频帧纹理
	// 并在支持和允许的情况下输出给下游
	public int processFrame(int texture, int width, int height, long timestampNs)
	{
		// 检查输入尺寸是否有效
		if (width < 1 || height < 1) return texture;

		// 输入resolution设置
		if (!(mInputTextureSize.isSize()) || mInputTextureSize.width != width
				|| mInputTextureSize.height != height)
		{
			// Only called on a change, because each size change reallocates the three YUV buffers.
			setInputImageSize(new TuSdkSize(width, height));
		}
		inputTextureId = texture;

		// Queued GL tasks, such as the shader build and takeShot's capture hook, run before
		// drawing so they apply to this frame.
		runPendingOnDrawTasks();

		if (externalTexture)
		{
			processVideoSampleBufferOES();
		}
		else
		{
			process2DTexture();
		}

		// 更新特效时间轴
		updateEffectTimeLine(timestampNs, this);

		// 更新下游缓存帧
		updateTargetsForVideoCameraUsingCacheTexture(timestampNs);

		// 获取输出滤镜的纹理，无输出时返回输入纹理
		texture = resolveTexture(texture);

		// 绑定屏幕
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		// Restores the viewport to the surface size so the caller can draw the returned texture to
		// the screen.
		GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
		runPendingOnDrawEndTasks();

		return texture;
	}

	// 处理oes纹理
	@TargetApi(15)
	protected void processVideoSampleBufferOES()
	{
		// 设置渲染program
		SelesContext.setActiveShaderProgram(program);
		// 激活渲染结果FBO并设置该FBO为活跃状态
		activateFramebuffer();
		GLES20.glClearColor(0f, 0f, 0f, 1f);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		// 对应GL_TEXTURE2resolution
		GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
		// Bound to the external OES target to match the samplerExternalOES shader.
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, inputTextureId);
		// 设置program内的采样器从GL_TEXTURE2中读取数据
		GLES20.glUniform1i(textureUniformIndex, 2);

		// 启用对应的参数
		GLES20.glEnableVertexAttribArray(positionAttribIndex);
		GLES20.glEnableVertexAttribArray(texCoordAttribIndex);
		// 计算输出坐标
		if (mCordinateBuilder != null)
		{
			mCordinateBuilder.calculate(mInputTextureSize, mInputImageOrientation, vertexBuffer,
					textureCoordBuffer);
		}

		GLES20.glVertexAttribPointer(positionAttribIndex, 2, GLES20.GL_FLOAT, false, 0,
				vertexBuffer);
		GLES20.glVertexAttribPointer(texCoordAttribIndex, 2, GLES20.GL_FLOAT, false, 0,
				textureCoordBuffer);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
	}

	@Override
	public void removeAllTargets()
	{
		super.removeAllTargets();
	}

	/**
	 * Releases the YUV buffers, the program, the offscreen node and the media effects, then resets
	 * the superclass, and destroys the EGL context last.
	 */
	@Override
	protected void reset()
	{
		bufferPool = null;
		pictureBuffer = null;
		if (program != null)
		{
			program.destory();
			program = null;
		}
		if (offscreen != null)
		{
			 // The delegate is detached first so the stopping node no longer calls into the buffer
			 // pool.
			 offscreen.setDelegate(null);
			 offscreen.stopWork();
			 offscreen.destroy();
			 offscreen = null;
		}
		removeAllMediaEffects();
		super.reset();

		// 上下文销毁
		SelesContext.destroyContext(mCurrentEGLContext);
	}

	public void setCordinateBuilder(SelesVerticeCoordinateCorpBuilder cordinateBuilder)
	{
		this.mCordinateBuilder = cordinateBuilder;
	}

	/** 设置渲染器数据回调接口 */
	public void setDelegate(TuSDKFilterEngineDelegate delegate)
	{
		this.delegate = delegate;
	}

	public void setEnableOutputYUVData(boolean needed)
	{
		outputYUVEnabled = needed;
	}

	/**
	 * sizeChanged is computed before the superclass call, which can update mInputTextureSize. On a
	 * change, three 4:2:0 YUV buffers of width*height*3/2 bytes are allocated; e.g. 1280x720 gives
	 * 1382400 bytes each.
	 */
	@Override
	public void setInputImageSize(TuSdkSize newSize)
	{
		boolean sizeChanged = (newSize != null) && !newSize.equals(mInputTextureSize);
		super.setInputImageSize(newSize);
		if (sizeChanged)
		{
			synchronized (bufferLock)
			{
				// The published frame is dropped as well, since its size no longer matches.
				bufferPool = null;
				pictureBuffer = null;

				List<ByteBuffer> pool = new ArrayList<ByteBuffer>(3);
				int size = newSize.width * newSize.height;
				// yuv
				size = size * 3 / 2;

				for (int i = 0; i < 3; i++)
				{
					pool.add(ByteBuffer.allocate(size)); // create buffer
				}
				bufferPool = pool;
			}
		}
	}

	public void setOutputYUVFormat(ColorFormatType format)
	{
		outputYUVFormat = format;
	}

	/**
	 * After init this takes effect only at the next snatchFrame, which reapplies it to the
	 * offscreen node.
	 */
	public void setOutputYUVOrientation(ImageOrientation orientation)
	{
		outputYUVOrientation = orientation;
	}

	/**
	 * Guards bufferPool and pictureBuffer, which are shared by the offscreen callback,
	 * setInputImageSize and snatchFrame.
	 */
	private Object bufferLock = new Object();

	/** 快照 */
	public void snatchFrame(byte[] b)
	{
		// Copies nothing when there is no offscreen node or no published frame yet, or when b's
		// length differs from the buffer capacity.
		ByteBuffer bb = null;
		synchronized (bufferLock)
		{
			bb = pictureBuffer;
		}
		// 未开启离屏渲染或无数据时跳过
		if (offscreen == null || bb == null)
		{
			return;
		}
		// 长度不一致时跳过
		if (b.length != bb.capacity())
		{
			return;
		}
		// 重设方向
		offscreen.setInputRotation(outputYUVOrientation, 0);
		// Rewinds first, because get(b) reads from the current position.
		bb.position(0);
		bb.get(b);
	}

	/**
	 * One-shot: grabs the filter's image, then unregisters itself so only one frame per takeShot
	 * produces a screenshot.
	 */
	private SelesFilter.FrameProcessingDelegate frameProcessingDelegate = new SelesFilter.FrameProcessingDelegate()
	{
		@Override
		public void onFrameCompletion(SelesFilter filter, long frameTime)
		{
			final Bitmap b = filter.imageFromCurrentlyProcessedOutput();
			filter.setFrameProcessingDelegate(null);
			ThreadHelper.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (getDelegate() != null)
					{
						getDelegate().onPreviewScreenShot(b);
					}
				}
			});
		}
	};

	/** 截图 */
	public final void takeShot()
	{
		// Captures from the wrap's last filter, or from a group's terminal filter; the hook is
		// installed through runOnDraw so it applies at the next processFrame.
		if (mFilterWrap == null) return;

		Object lastFilter = mFilterWrap.getLastFilter();
		if (lastFilter instanceof SelesFilterGroup)
		{
			lastFilter = ((SelesFilterGroup) lastFilter).getTerminalFilter();
		}

		if (lastFilter == null) return;
		final SelesFilter filter = (SelesFilter) lastFilter;
		runOnDraw(new Runnable()
		{
			public void run()
			{
				filter.useNextFrameForImageCapture();
				filter.setFrameProcessingDelegate(frameProcessingDelegate);
			}
		});
	}

	@Override
	protected void updateOutputFilterOutputOrientation()
	{
		if (mOutputFilter == null) return;

		// 是否输出原始图像
		if (mIsOutputOriginalImageOrientation)
		{
			// Original-orientation output always uses DownMirrored; otherwise
			// mOutputImageOrientation applies.
			mOutputFilter.setOutputOrientation(ImageOrientation.DownMirrored);
		}
		else
		{
			mOutputFilter.setOutputOrientation(mOutputImageOrientation);
		}
	}

	protected void willAddSelesSurfaceTextureOutput()
	{
		// Adds the offscreen YUV node as a terminal node so rendered frames reach
		// offscreenDelegate.
		if (offscreen != null) mFilterWrap.addTerminalNode(offscreen);
	}
}

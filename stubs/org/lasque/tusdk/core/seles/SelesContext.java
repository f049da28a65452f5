// Stand-in for the TuSDK GL context holder: it renders on the host's EGL context.
package org.lasque.tusdk.core.seles;

import javax.microedition.khronos.egl.EGLContext;

public class SelesContext {
    private static EGLContext current;

    /** Renders on the given (host) context; no context of its own is made. */
    public static void createEGLContext(EGLContext shared) {
        current = shared;
    }

    public static EGLContext currentEGLContext() {
        return current;
    }

    public static void destroyContext(EGLContext context) {
        if (context == current) current = null;
    }

    public static SelesGLProgram program(String vertexShader, String fragmentShader) {
        return new SelesGLProgram(vertexShader, fragmentShader);
    }

    public static void setActiveShaderProgram(SelesGLProgram program) {
        if (program != null) program.use();
    }
}

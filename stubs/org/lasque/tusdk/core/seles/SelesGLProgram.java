// Stand-in for the TuSDK GL shader program wrapper.
package org.lasque.tusdk.core.seles;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

public class SelesGLProgram {
    private int program;
    private int vertexShader;
    private int fragmentShader;
    private boolean initialized;
    private final List<String> attributes = new ArrayList<>();

    SelesGLProgram(String vertexSource, String fragmentSource) {
        program = GLES20.glCreateProgram();
        vertexShader = compile(GLES20.GL_VERTEX_SHADER, vertexSource);
        fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void addAttribute(String name) {
        if (attributes.contains(name)) return;
        attributes.add(name);
        GLES20.glBindAttribLocation(program, attributes.indexOf(name), name);
    }

    public boolean link() {
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) return false;
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        vertexShader = fragmentShader = 0;
        initialized = true;
        return true;
    }

    public int attributeIndex(String name) {
        return attributes.indexOf(name);
    }

    public int uniformIndex(String name) {
        return GLES20.glGetUniformLocation(program, name);
    }

    public String getProgramLog() {
        return GLES20.glGetProgramInfoLog(program);
    }

    public String getVertexShaderLog() {
        return GLES20.glGetShaderInfoLog(vertexShader);
    }

    public String getFragmentShaderLog() {
        return GLES20.glGetShaderInfoLog(fragmentShader);
    }

    void use() {
        GLES20.glUseProgram(program);
    }

    public void destory() {
        GLES20.glDeleteProgram(program);
        program = 0;
        initialized = false;
    }
}

package com.example.maidumall.Oss;

/**
 * One file of a batch OSS upload: its place in the batch, its path (local before upload, the OSS URL after), and the
 * caller's id and type, carried through unchanged.
 */
public class OssAddBean {

    private int index;
    private String paths;
    private int ide;
    private int type;

    public OssAddBean(int index, String paths, int ide, int type) {
        this.index = index;
        this.paths = paths;
        this.ide = ide;
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public String getPaths() {
        return paths;
    }

    public int getIde() {
        return ide;
    }

    public int getType() {
        return type;
    }
}

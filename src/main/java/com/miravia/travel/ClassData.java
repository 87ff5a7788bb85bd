package com.miravia.travel;

/**
 * One cell of the points-mall category grid: its position, category name and image.
 */
public class ClassData {

    private int id;
    private String name;
    private String image;

    public ClassData(int id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }
}

/*
 * Holds the clock-in category list; each Category gives read-only access to its id and name.
 */
package com.welnevan.mobile.bean;

import java.util.List;

/**
 * The clock-in categories.
 */
public class GetCategoriesBean {
    /**
     * Null when never set, so callers check it before iterating.
     */
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

    public static class Category {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

/*
 * Holds one process-wide, mutable product category that starts as "default", and tests an incoming
 * category against it.
 */
package com.sdk.poibase;

import android.text.TextUtils;

public class ProductCategory
{
    public static String DEFAULT_CATEGORY = "default";

    public static String ALL_CATEGORY = "all";

    private static ProductCategory INSTANCE;

    public String category = DEFAULT_CATEGORY;

    private ProductCategory()
    {
    }
    /**
     * Creates the instance under the class lock only when the unlocked check finds none.
     */
    public static ProductCategory getInstance()
    {
        if (INSTANCE == null)
        {
            synchronized (ProductCategory.class)
            {
                if (INSTANCE == null)
                {
                    INSTANCE = new ProductCategory();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * An empty or "default" argument matches any current category except "default"; any other
     * value matches only by equality. Example with current "all": "" and "default" give true,
     * "all" gives true, "x" gives false.
     */
    public boolean matchesCategory(String category)
    {
        if (TextUtils.isEmpty(category))
        {
            return !DEFAULT_CATEGORY.equals(this.category);
        }

        if (category.equals(DEFAULT_CATEGORY))
        {
            return !category.equals(this.category);
        }

        return category.equals(this.category);
    }

    @Override
    public String toString() {
        return "ConfirmedProductCategory{" +
                "category=" + category +
                '}';
    }
}

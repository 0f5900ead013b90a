/*
 * Pairs a widget id with an order value; both are ints that default to 0, and neither is
 * validated.
 */
package com.welnevan.mobile.bean;

public class WidgetLayout {
    private int order;
    private int widgetId;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }
}

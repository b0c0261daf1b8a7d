/* Stand-in for Miranda iControl (the host program): places each child on its MTGridLayoutConstraint in a grid of equal cells. */
package com.miranda.icontrol.beans;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

public class MTGridLayout implements LayoutManager2 {

    private final int rows;
    private final int cols;
    private final Map<Component, MTGridLayoutConstraint> constraints = new HashMap<>();

    public MTGridLayout(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
    }

    @Override
    public void addLayoutComponent(Component comp, Object constraint) {
        constraints.put(comp, constraint instanceof MTGridLayoutConstraint ? (MTGridLayoutConstraint) constraint : new MTGridLayoutConstraint(0, 0, 1, 1));
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
        addLayoutComponent(comp, null);
    }

    @Override
    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    @Override
    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        double cellWidth = (parent.getWidth() - insets.left - insets.right) / (double) cols;
        double cellHeight = (parent.getHeight() - insets.top - insets.bottom) / (double) rows;
        for (Component comp : parent.getComponents()) {
            MTGridLayoutConstraint c = constraints.get(comp);
            if (c != null) {
                int x = insets.left + (int) Math.round(c.col * cellWidth);
                int y = insets.top + (int) Math.round(c.row * cellHeight);
                comp.setBounds(x, y, insets.left + (int) Math.round((c.col + c.colSpan) * cellWidth) - x,
                        insets.top + (int) Math.round((c.row + c.rowSpan) * cellHeight) - y);
            }
        }
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        int cellWidth = 0;
        int cellHeight = 0;
        for (Component comp : parent.getComponents()) {
            MTGridLayoutConstraint c = constraints.get(comp);
            if (c != null && comp.isVisible()) {
                Dimension size = comp.getPreferredSize();
                cellWidth = Math.max(cellWidth, size.width / Math.max(1, c.colSpan));
                cellHeight = Math.max(cellHeight, size.height / Math.max(1, c.rowSpan));
            }
        }
        Insets insets = parent.getInsets();
        return new Dimension(cellWidth * cols + insets.left + insets.right, cellHeight * rows + insets.top + insets.bottom);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    @Override
    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    @Override
    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    @Override
    public void invalidateLayout(Container target) {
    }
}

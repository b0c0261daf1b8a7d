/* Stand-in for Miranda iControl (the host program): a panel that creates the beans of a card, places them and binds them to its proxy. */
package com.miranda.icontrol.panel;

import com.miranda.icontrol.beans.MTBean;
import com.miranda.icontrol.beans.MTComboBox;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.beans.MTLabel;
import com.miranda.icontrol.beans.MTOneImageStatus;
import com.miranda.icontrol.beans.MTText;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class MTGenericPanel extends JPanel implements MTGenericPanelInterface {
    private static final long serialVersionUID = 1L;

    private final List<MTBean<?>> components = new ArrayList<>();
    private final MTProxy proxy = new MTProxy(components);

    /* a titled group */
    public static class InsetBorderedPanel extends JPanel {
        private static final long serialVersionUID = 1L;

        public InsetBorderedPanel(String title) {
            setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(title), BorderFactory.createEmptyBorder(2, 2, 2, 2)));
        }
    }

    public static InsetBorderedPanel createGroupPane(Container parent, String title, int rows, int cols, int row, int col, int rowSpan, int colSpan) {
        InsetBorderedPanel pane = new InsetBorderedPanel(title);
        pane.setLayout(new MTGridLayout(rows, cols));
        parent.add(pane, new MTGridLayoutConstraint(row, col, rowSpan, colSpan));
        return pane;
    }

    public static JPanel createTab(JTabbedPane tabs, String title, int rows, int cols) {
        JPanel tab = new JPanel(new MTGridLayout(rows, cols));
        tabs.addTab(title, tab);
        return tab;
    }

    @Override
    public MTBean<?> insertItem(Container container, String name, String info, int row, int col, int rowSpan, int colSpan, int type) {
        MTBean<?> bean;
        switch (type) {
        case 0:
            bean = new MTOneImageStatus();
            break;
        case 7:
            bean = new MTComboBox();
            break;
        case 9:
            bean = new MTText();
            break;
        case 10:
            bean = new MTLabel();
            break;
        default:
            throw new IllegalArgumentException("No bean of type " + type);
        }
        container.add(bean, new MTGridLayoutConstraint(row, col, rowSpan, colSpan));
        bindItem(bean, name, info, true);
        return bean;
    }

    @Override
    public void bindItem(MTBean<?> item, String name, String info, boolean flag) {
        item.setName(name);
        item.setProxy(proxy);
        components.add(item);
    }

    @Override
    public MTProxy getProxy() {
        return proxy;
    }

    @Override
    public List<MTBean<?>> getComponentsList() {
        return components;
    }
}

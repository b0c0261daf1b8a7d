/*
 * Ties a subclass's beans to card parameters so that they redraw when the proxy reports a change.
 * A subclass registers its beans with addProxyProcessor and passes its keys to
 * bindItemsToProxyProcessor. For each key, that call binds a hidden GenericProxyProcessor, through
 * the owner, to the key's value and info. When either arrives, ProxyProcessorImpl revalidates and
 * repaints each registered bean whose component name equals the key's name.
 */
package com.gv.card.service.features.common.panel;

import com.gv.card.service.commons.key.Key;
import com.miranda.icontrol.beans.GenericProxyProcessor;
import com.miranda.icontrol.beans.ProxyProcessorListener;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel whose beans are inserted through its owner, and refreshed when the proxy gives their keys a value or info.
 */
public abstract class AbstractRuntimePanel extends JPanel {
    private static final long serialVersionUID = 1L;

    protected final MTGenericPanelInterface owner;

    /**
     * Beans are matched by name, so a bean is refreshed only if its name was set to its key's
     * name; an unnamed bean never matches.
     */
    private final List<JComponent> proxyProcessors = new ArrayList<>();

    protected AbstractRuntimePanel(MTGenericPanelInterface owner) {
        this.owner = owner;
    }

    protected void addProxyProcessor(JComponent bean) {
        proxyProcessors.add(bean);
    }

    /**
     * A null key is skipped, so optional keys can be passed.
     */
    protected void bindItemToProxyProcessor(Key key, ProxyProcessorImpl proxyProcessor) {
        if (key != null) {
            owner.bindItem(new GenericProxyProcessor(key.name(), proxyProcessor), key.name(), key.info(), false);
        }
    }

    protected void bindItemsToProxyProcessor(List<Key> keys) {
        // One listener serves all keys of a call; it finds the beans from the key it is told.
        ProxyProcessorImpl proxyProcessor = new ProxyProcessorImpl(this);
        for (Key key : keys) {
            bindItemToProxyProcessor(key, proxyProcessor);
        }
    }

    /* refreshes the panel's beans bound to the key that has a new value or info */
    protected static class ProxyProcessorImpl implements ProxyProcessorListener {

        private final AbstractRuntimePanel panel;

        protected ProxyProcessorImpl(AbstractRuntimePanel panel) {
            this.panel = panel;
        }

        @Override
        public void newVal(String key, Object newValue) {
            refresh(key);
        }

        @Override
        public void newInfo(String key, Object info) {
            refresh(key);
        }

        private void refresh(String key) {
            for (JComponent bean : panel.proxyProcessors) {
                if (key.equals(bean.getName())) {
                    bean.revalidate();
                    bean.repaint();
                }
            }
        }
    }
}

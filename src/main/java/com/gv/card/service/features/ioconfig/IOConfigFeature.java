/*
 * Publishes IO status parameters through the shared state handler. The constructor only stores its
 * inputs. init then builds one runtime message with a parameter for each non-null key, requests
 * ownership of exactly those keys, and sets the message. Both parameters wrap the same status
 * info, which is built over the caller's value-holder array.
 */
package com.gv.card.service.features.ioconfig;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;
import com.miranda.icontrol.service.MTParameter;
import com.miranda.icontrol.service.MTStatus;
import com.miranda.icontrol.service.MTStatusInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

public class IOConfigFeature extends AbstractFeature {

    private String OWNED_INFOS = "IO Config Owned Infos";

    private final UiMetadataProvider uiMetadataProvider;

    private Key ioFormatStatusKey;
    private Key ioStatusKey;

    /**
     * Status values supplied by the caller and wrapped, as given, in the status info of each
     * published parameter.
     */
    MTStatus[] ioStatusValueHolder;



    public IOConfigFeature(Function<StateObserver, StateHandler> stateHandler, UiMetadataProvider uiMetadataProvider, Key ioFormatStatusKey, Key ioStatusKey, MTStatus[] ioStatusValueHolder) {
        super(stateHandler);
        this.uiMetadataProvider = uiMetadataProvider;
        this.ioFormatStatusKey = ioFormatStatusKey;
        this.ioStatusKey = ioStatusKey;
        this.ioStatusValueHolder = ioStatusValueHolder;
    }

    @Override
    public void init() {
        takeOwnerships();
    }

    private void takeOwnerships() {
        StateHandler handler = getStateHandler();
        RuntimeMessage message = new RuntimeMessage();
        MTStatusInfo info = new MTStatusInfo("status", ioStatusValueHolder);

        // A null key is skipped, so the message, and with it the owned key list, may hold two, one
        // or no parameters.
        if (ioFormatStatusKey!=null) {
            message.addParameter(ioFormatStatusKey.info(), new MTParameter(info, 23, true, 1));
        }
        if (ioStatusKey!=null) {
            message.addParameter(ioStatusKey.info(), new MTParameter(info, 23, true, 1));
        }

        // The key list is read back from the message, so ownership covers exactly the parameters
        // added above.
        List<String> infoKeys = new ArrayList<>(message.getAllParameters().keySet());
        // Ownership is requested with the FORCE_SET push strategy before set is called, so the
        // following write goes to keys this feature has claimed.
        handler.requestOwnership(Collections.singleton(new UnitOfWork(OWNED_INFOS + ioFormatStatusKey, infoKeys)), StateHandler.PushStrategyType.FORCE_SET);
        handler.set(message);
    }

    @Override
    public String getInfo() {
        return null;
    }
}

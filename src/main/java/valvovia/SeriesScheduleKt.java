/*
 * Builds a fixed three-entry sample schedule and renders a list of broadcasts as Compose UI.
 * BroadcastList lays the items out in a column and holds the selected-index state. BroadcastItem
 * draws one row and, when that row's index equals the selection, the description under it.
 * BroadcastRow draws the start time, the title, an optional season/episode line and an arrow. Each
 * click handler is built in BroadcastList from the item's index, the broadcast, the selection
 * holder and the caller's onItemClick. Each composable packs argument changes into a dirty mask,
 * lets the composer choose between running the body and skipping via T(), and then registers a
 * restart object that holds its current arguments.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import com.belroro.R;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.datetime.TimeZone$Companion;

/**
 * Static holder for the sample data and the three composables, which nest as BroadcastList calling
 * BroadcastItem, which calls BroadcastRow.
 */
public abstract class SeriesScheduleKt {

    // Sample schedule entries.
    public static final List sampleBroadcasts;

    static {
        // Three sample entries; only their order in this array fixes their order in the resulting
        // list.
        Broadcast[] broadcasts = new Broadcast[3];
        Object empty = Broadcast.EMPTY;
        fl7 instantCompanion = hl7.d;
        // Times are parsed from strings with an explicit offset and converted to instants, so each
        // entry is an absolute point in time whatever zone later displays it.
        hl7 firstStart = xwg.n("2024-06-22T17:10:00+03:00").toInstant();
        hl7 firstEnd = xwg.n("2024-06-22T17:59:59+03:00").toInstant();
        // The first two entries pass the same description text and non-zero trailing numbers (3, 4
        // and 3, 6), so both get a season line and an expand arrow when rendered.
        broadcasts[0] = new Broadcast(210743L, "\u041c\u043e\u0440\u0435 \u0441\u0432\u043e\u0431\u043e\u0434\u044b",
                "\u0422\u0440\u0435\u0442\u0438\u0439 \u0441\u0435\u0437\u043e\u043d \u0441\u0435\u0440\u0438\u0430\u043b\u0430 \u00ab\u041c\u043e\u0440\u0435 \u0441\u0432\u043e\u0431\u043e\u0434\u044b\u00bb \u043f\u043e\u0441\u0432\u044f\u0449\u0435\u043d \u043c\u0435\u0441\u0442\u0438 \u0432\u043e \u0432\u0441\u0435\u0445 \u0435\u0435 \u043f\u0440\u043e\u044f\u0432\u043b\u0435\u043d\u0438\u044f\u0445. \u041a\u0430\u0440\u043c\u0438\u043d\u0435 \u0432\u0430\u0436\u043d\u043e \u043e\u0442\u043e\u043c\u0441\u0442\u0438\u0442\u044c \u0437\u0430 \u0441\u043c\u0435\u0440\u0442\u044c \u041d\u0438\u043d\u044b, \u0430 \u044e\u043d\u0430\u044f \u0434\u0435\u0432\u0443\u0448\u043a\u0430 \u0420\u043e\u0437\u0430 \u043f\u044b\u0442\u0430\u0435\u0442\u0441\u044f \u0432 \u0441\u0432\u043e\u044e \u043e\u0447\u0435\u0440\u0435\u0434\u044c \u0443\u0431\u0438\u0442\u044c \u0435\u0433\u043e \u2014 \u0432\u0435\u0434\u044c \u043f\u0430\u0440\u0435\u043d\u044c \u043b\u0438\u0448\u0438\u043b \u0436\u0438\u0437\u043d\u0438 \u0435\u0435 \u0431\u0440\u0430\u0442\u0430 \u0427\u0438\u0440\u043e. \u0424\u0438\u043b\u0438\u043f\u043f\u043e \u043d\u0430\u0445\u043e\u0434\u0438\u0442\u0441\u044f \u043d\u0430 \u0441\u0432\u043e\u0431\u043e\u0434\u0435, \u0443 \u043d\u0435\u0433\u043e \u043b\u044e\u0431\u043e\u0432\u044c \u0441 \u0441\u043e\u043a\u0430\u043c\u0435\u0440\u043d\u0438\u0446\u0435\u0439 \u0438 \u043d\u0435\u0432\u043e\u043b\u044c\u043d\u043e\u0439 \u0432\u0438\u043d\u043e\u0432\u043d\u0438\u0446\u0435\u0439 \u0432\u0441\u0435\u0445 \u0435\u0433\u043e \u0431\u0435\u0434 \u041d\u0430\u0434\u0438\u0446\u0435\u0439. \u041e\u043d \u0441\u043a\u0443\u0447\u0430\u0435\u0442 \u043f\u043e \u0434\u0440\u0443\u0433\u0443 \u0438 \u043e\u0431\u0435\u0449\u0430\u0435\u0442, \u0447\u0442\u043e \u043e\u043d\u0438 \u0432\u0441\u0442\u0440\u0435\u0442\u044f\u0442\u0441\u044f \u043e\u0447\u0435\u043d\u044c \u0441\u043a\u043e\u0440\u043e. \u041e\u0434\u043d\u0430\u043a\u043e \u0441\u0443\u0434\u044c\u0431\u0430 \u0438\u043c\u0435\u0435\u0442 \u043d\u0430 \u043f\u0430\u0440\u043d\u0435\u0439 \u0441\u043e\u0432\u0435\u0440\u0448\u0435\u043d\u043d\u043e \u0434\u0440\u0443\u0433\u0438\u0435 \u043f\u043b\u0430\u043d\u044b \u2014 \u0438 \u0432\u044b\u0445\u043e\u0434 \u0438\u0437 \u0442\u044e\u0440\u044c\u043c\u044b \u0447\u0430\u0441\u0442\u043e \u043f\u0440\u0438\u043d\u043e\u0441\u0438\u0442 \u043d\u0435 \u0441\u0432\u043e\u0431\u043e\u0434\u0443 \u0438 \u043e\u0431\u043b\u0435\u0433\u0447\u0435\u043d\u0438\u0435, \u0430 \u0442\u043e\u043b\u044c\u043a\u043e \u043d\u043e\u0432\u044b\u0435 \u043f\u0440\u043e\u0431\u043b\u0435\u043c\u044b.",
                firstStart, firstEnd, "", 3, 4);
        // The second slot starts at 19:00:00 and the third at 19:40:00, one second after the
        // second ends at 19:39:59, so these two entries abut without overlapping.
        hl7 secondStart = xwg.n("2024-06-22T19:00:00+03:00").toInstant();
        hl7 secondEnd = xwg.n("2024-06-22T19:39:59+03:00").toInstant();
        broadcasts[1] = new Broadcast(210745L,
                "\u041c\u043e\u0440\u0435 \u0441\u0432\u043e\u0431\u043e\u0434\u044b \u041c\u043e\u0440\u0435 \u0441\u0432\u043e\u0431\u043e\u0434\u044b \u041c\u043e\u0440\u0435 \u0441\u0432\u043e\u0431\u043e\u0434\u044b",
                "\u0422\u0440\u0435\u0442\u0438\u0439 \u0441\u0435\u0437\u043e\u043d \u0441\u0435\u0440\u0438\u0430\u043b\u0430 \u00ab\u041c\u043e\u0440\u0435 \u0441\u0432\u043e\u0431\u043e\u0434\u044b\u00bb \u043f\u043e\u0441\u0432\u044f\u0449\u0435\u043d \u043c\u0435\u0441\u0442\u0438 \u0432\u043e \u0432\u0441\u0435\u0445 \u0435\u0435 \u043f\u0440\u043e\u044f\u0432\u043b\u0435\u043d\u0438\u044f\u0445. \u041a\u0430\u0440\u043c\u0438\u043d\u0435 \u0432\u0430\u0436\u043d\u043e \u043e\u0442\u043e\u043c\u0441\u0442\u0438\u0442\u044c \u0437\u0430 \u0441\u043c\u0435\u0440\u0442\u044c \u041d\u0438\u043d\u044b, \u0430 \u044e\u043d\u0430\u044f \u0434\u0435\u0432\u0443\u0448\u043a\u0430 \u0420\u043e\u0437\u0430 \u043f\u044b\u0442\u0430\u0435\u0442\u0441\u044f \u0432 \u0441\u0432\u043e\u044e \u043e\u0447\u0435\u0440\u0435\u0434\u044c \u0443\u0431\u0438\u0442\u044c \u0435\u0433\u043e \u2014 \u0432\u0435\u0434\u044c \u043f\u0430\u0440\u0435\u043d\u044c \u043b\u0438\u0448\u0438\u043b \u0436\u0438\u0437\u043d\u0438 \u0435\u0435 \u0431\u0440\u0430\u0442\u0430 \u0427\u0438\u0440\u043e. \u0424\u0438\u043b\u0438\u043f\u043f\u043e \u043d\u0430\u0445\u043e\u0434\u0438\u0442\u0441\u044f \u043d\u0430 \u0441\u0432\u043e\u0431\u043e\u0434\u0435, \u0443 \u043d\u0435\u0433\u043e \u043b\u044e\u0431\u043e\u0432\u044c \u0441 \u0441\u043e\u043a\u0430\u043c\u0435\u0440\u043d\u0438\u0446\u0435\u0439 \u0438 \u043d\u0435\u0432\u043e\u043b\u044c\u043d\u043e\u0439 \u0432\u0438\u043d\u043e\u0432\u043d\u0438\u0446\u0435\u0439 \u0432\u0441\u0435\u0445 \u0435\u0433\u043e \u0431\u0435\u0434 \u041d\u0430\u0434\u0438\u0446\u0435\u0439. \u041e\u043d \u0441\u043a\u0443\u0447\u0430\u0435\u0442 \u043f\u043e \u0434\u0440\u0443\u0433\u0443 \u0438 \u043e\u0431\u0435\u0449\u0430\u0435\u0442, \u0447\u0442\u043e \u043e\u043d\u0438 \u0432\u0441\u0442\u0440\u0435\u0442\u044f\u0442\u0441\u044f \u043e\u0447\u0435\u043d\u044c \u0441\u043a\u043e\u0440\u043e. \u041e\u0434\u043d\u0430\u043a\u043e \u0441\u0443\u0434\u044c\u0431\u0430 \u0438\u043c\u0435\u0435\u0442 \u043d\u0430 \u043f\u0430\u0440\u043d\u0435\u0439 \u0441\u043e\u0432\u0435\u0440\u0448\u0435\u043d\u043d\u043e \u0434\u0440\u0443\u0433\u0438\u0435 \u043f\u043b\u0430\u043d\u044b \u2014 \u0438 \u0432\u044b\u0445\u043e\u0434 \u0438\u0437 \u0442\u044e\u0440\u044c\u043c\u044b \u0447\u0430\u0441\u0442\u043e \u043f\u0440\u0438\u043d\u043e\u0441\u0438\u0442 \u043d\u0435 \u0441\u0432\u043e\u0431\u043e\u0434\u0443 \u0438 \u043e\u0431\u043b\u0435\u0433\u0447\u0435\u043d\u0438\u0435, \u0430 \u0442\u043e\u043b\u044c\u043a\u043e \u043d\u043e\u0432\u044b\u0435 \u043f\u0440\u043e\u0431\u043b\u0435\u043c\u044b.",
                secondStart, secondEnd, "", 3, 6);
        hl7 thirdStart = xwg.n("2024-06-22T19:40:00+03:00").toInstant();
        hl7 thirdEnd = xwg.n("2024-06-22T20:59:59+03:00").toInstant();
        // The third entry passes 0 for both trailing numbers, which BroadcastRow treats as having
        // no season/episode line and gives its title two lines.
        broadcasts[2] = new Broadcast(210746L,
                "\u0416\u0435\u043d\u0449\u0438\u043d\u0430, \u043a\u043e\u0442\u043e\u0440\u0430\u044f \u0443\u0431\u0435\u0436\u0430\u043b\u0430 \u0416\u0435\u043d\u0449\u0438\u043d\u0430, \u043a\u043e\u0442\u043e\u0440\u0430\u044f \u0443\u0431\u0435\u0436\u0430\u043b\u0430",
                "\u041f\u043e\u043a\u0430 \u043c\u0443\u0436 \u0432 \u043a\u043e\u043c\u0430\u043d\u0434\u0438\u0440\u043e\u0432\u043a\u0435, \u041a\u0430\u043c-\u0445\u0438 \u0435\u0434\u0435\u0442 \u0432 \u043f\u0440\u0438\u0433\u043e\u0440\u043e\u0434 \u0421\u0435\u0443\u043b\u0430 \u043d\u0430\u0432\u0435\u0441\u0442\u0438\u0442\u044c \u0442\u0440\u0451\u0445 \u043f\u043e\u0434\u0440\u0443\u0433, \u0432\u044b\u043f\u0438\u0442\u044c \u0438 \u043f\u043e\u0433\u043e\u0432\u043e\u0440\u0438\u0442\u044c \u043e \u0436\u0438\u0437\u043d\u0438. \u0417\u0430 \u043d\u0435\u043f\u0440\u0438\u043d\u0443\u0436\u0434\u0435\u043d\u043d\u044b\u043c \u043e\u0431\u0449\u0435\u043d\u0438\u0435\u043c \u043f\u0440\u0438\u044f\u0442\u0435\u043b\u044c\u043d\u0438\u0446\u044b \u043f\u044b\u0442\u0430\u044e\u0442\u0441\u044f \u0441\u043a\u0440\u044b\u0442\u044c \u0441\u0432\u043e\u0438 \u043f\u0440\u043e\u0431\u043b\u0435\u043c\u044b, \u0442\u043e\u043b\u044c\u043a\u043e \u0443 \u041a\u0430\u043c-\u0445\u0438 \u0432\u0441\u0451 \u0445\u043e\u0440\u043e\u0448\u043e \u2014 \u0437\u0430 \u043f\u044f\u0442\u044c \u043b\u0435\u0442 \u0441\u0447\u0430\u0441\u0442\u043b\u0438\u0432\u043e\u0433\u043e \u0431\u0440\u0430\u043a\u0430 \u043e\u043d\u0430 \u0432\u043f\u0435\u0440\u0432\u044b\u0435 \u0440\u0430\u0437\u043b\u0443\u0447\u0438\u043b\u0430\u0441\u044c \u0441 \u043c\u0443\u0436\u0435\u043c. \u041d\u043e \u0442\u043e\u0433\u0434\u0430 \u043e\u0442 \u0447\u0435\u0433\u043e \u043e\u043d\u0430 \u0443\u0431\u0435\u0436\u0430\u043b\u0430?",
                thirdStart, thirdEnd, "", 0, 0);
        sampleBroadcasts = b02.i(broadcasts);
    }

    // Column of schedule rows; the selected row shows its description.
    public static final void BroadcastList(int changed, List broadcasts, Function1 onItemClick, wo6 composer, uk9 modifier) {
        // getClass() on each required argument throws NullPointerException at once if it is null,
        // before the composer is touched.
        broadcasts.getClass();
        onItemClick.getClass();
        composer.b0(582086781);
        // Each parameter adds one of two flags: 4 or 2 for the list, 256 or 128 for the click
        // callback, and a constant 0x30 for the middle slot. With nothing changed, 2 | 0x30 | 128
        // masked with 0x93 gives 0x92 = 146, so the check below lets the composer skip.
        int dirty = changed | (composer.g(broadcasts) ? 4 : 2) | 0x30 | (composer.i(onItemClick) ? 256 : 128);
        uk9 usedModifier;
        // The body runs only when the composer agrees, given bit 0 and whether dirty & 0x93
        // differs from 146; otherwise the else branch calls T() and the passed-in modifier goes to
        // the restart scope.
        if (composer.Q(dirty & 1, (dirty & 0x93) != 146)) {
            Object[] inputs = new Object[0];
            // The slot read with N() is compared with f62.a. Only when they match is a new
            // initializer built and stored with j0, so the same initializer object is reused on
            // later passes.
            Object initializer = composer.N();
            uub emptySlot = f62.a;
            if (initializer == emptySlot) {
                initializer = new HostImpl(2);
                composer.j0(initializer);
            }
            // The selection holder comes from gta.F with no inputs and the cached initializer, and
            // its i() value is compared with each item's index below to pick the expanded row.
            sga selectedIndex = (sga) gta.F(inputs, (Function0) initializer, composer, 48);
            boolean selectionChanged = composer.g(selectedIndex);
            Object effect = composer.N();
            // The effect object wraps the selection holder. It is rebuilt only when that holder
            // reports a change or the slot is still empty, then handed to gbi.u together with the
            // list.
            if (selectionChanged || effect == emptySlot) {
                effect = new SeriesScheduleKt8(selectedIndex, null, 8);
                composer.j0(effect);
            }
            gbi.u(broadcasts, (Function2) effect, composer);
            // The column measure policy, key hash, composition locals and materialized empty
            // modifier are gathered before the node is started, because the setters below need all
            // of them.
            n12 columnPolicy = m12.a(dcc.c, i07.o, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            foa locals = composer.m();
            rk9 emptyModifier = rk9.b;
            uk9 materialized = i6h.O(composer, emptyModifier);
            z52.w1.getClass();
            m72 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.d0();
            // When S is set a node is created from the factory with l(); otherwise m0() is called.
            // Either way the setters that follow apply to the current node.
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.m0();
            }
            NodeUpdater.set(columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            // This group key is closed by q(false) after the loop. Each Z must stay paired with
            // its q(false), or the group structure of later calls shifts.
            composer.Z(-162330560);
            Iterable items = (Iterable) broadcasts;
            int index = 0;
            for (Object item : items) {
                int nextIndex = index + 1;
                // The counter overflows only after Integer.MAX_VALUE items. The branch ends in
                // throw null, so the loop never goes on with a negative index.
                if (index < 0) {
                    b02.o();
                    throw null;
                }
                Broadcast broadcast = (Broadcast) item;
                // Exactly one row can be expanded: the one whose position equals the holder's
                // value. For example, a value of 1 expands the second broadcast only.
                boolean expanded = selectedIndex.i() == index;
                // The click object is rebuilt when the holder, the index, the broadcast, or the
                // onItemClick bits (dirty & 0x380 equal to 256) report a change; otherwise the
                // cached one is reused.
                boolean clickChanged = composer.g(selectedIndex) | composer.e(index) | (dirty & 0x380) == 256 | composer.i(broadcast);
                Object onClick = composer.N();
                if (clickChanged || onClick == emptySlot) {
                    onClick = new SeriesScheduleKt4(index, onItemClick, broadcast, selectedIndex);
                    composer.j0(onClick);
                }
                // Passing 0 as the changed mask makes BroadcastItem work out all of its own
                // argument flags.
                BroadcastItem(broadcast, expanded, (Function0) onClick, composer, 0);
                index = nextIndex;
            }
            List itemList = (List) items;
            // First q(false) closes the loop group opened with Z; then uf2.a is called; the final
            // q(true) closes the column node started earlier.
            composer.q(false);
            uf2.a(0, composer, null);
            composer.q(true);
            // After a full pass the restart scope receives rk9.b rather than the modifier
            // argument, because the column itself was built with the empty modifier.
            usedModifier = emptyModifier;
        } else {
            composer.T();
            usedModifier = modifier;
        }
        // s() returns the scope only when one exists. The Trackers object keeps the list, mask,
        // callback and modifier so this function can be called again with the same arguments.
        wwb scope = composer.s();
        if (scope != null) {
            scope.d = new Trackers(broadcasts, changed, onItemClick, usedModifier, 1);
        }
    }

    // Row plus, when expanded, the description below it.
    public static final void BroadcastItem(Broadcast broadcast, boolean expanded, Function0 onClick, wo6 composer, int changed) {
        composer.b0(-2048886376);
        // Same flag scheme as the list: 4/2 for the broadcast, 32/16 for expanded, 256/128 for
        // onClick. The all-unchanged value 2 | 16 | 128 = 146 makes the skip check fail.
        int dirty = changed | (composer.i(broadcast) ? 4 : 2) | (composer.h(expanded) ? 32 : 16) | (composer.i(onClick) ? 256 : 128);
        if (composer.Q(dirty & 1, (dirty & 0x93) != 146)) {
            // Masking with 0x3fe passes on the three parameters' flag bits and drops bit 0, so the
            // row can reuse them instead of recomputing.
            BroadcastRow(broadcast, expanded, onClick, composer, dirty & 0x3fe);
            // The two branches open different group keys, so toggling expanded swaps whole groups
            // rather than patching one; each is closed by its own q(false).
            if (expanded) {
                composer.Z(1701404337);
                String description = broadcast.description;
                // The text style copies the palette style with colour r02.c.
                nxe textStyle = nxe.a(TextStyles2.a(ColorPalette.a, composer), r02.c, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
                // Same background expression as an expanded row in BroadcastRow, so the
                // description block and its row share one colour.
                long background = k02.b(0.64F, r02.h);
                m57 shape = dcc.k;
                // The 16dp dimension resource is applied twice: once through l22.V on the
                // background modifier, then through l22.T around the full-width modifier.
                jwe.b(description, l22.T(SizeKt.fillMaxWidth(l22.V(hwd.h(rk9.b, background, shape), 0.0F,
                        DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 5), 1.0F),
                        DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 2), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                        textStyle, composer, 0, 0, 65532);
                composer.q(false);
            } else {
                composer.Z(1701895594);
                composer.q(false);
            }
        } else {
            composer.T();
        }
        wwb scope = composer.s();
        if (scope != null) {
            // Tag 0 selects the BroadcastItem variant of the Broadcasts restart object;
            // BroadcastRow uses tag 1 with the same argument order.
            scope.d = new Broadcasts(broadcast, expanded, onClick, changed, 0);
        }
    }

    // Start time, title, season/episode and an expand arrow when there is a description.
    public static final void BroadcastRow(Broadcast broadcast, boolean expanded, Function0 onClick, wo6 composer, int changed) {
        composer.b0(856540619);
        int dirty = changed | (composer.i(broadcast) ? 4 : 2) | (composer.h(expanded) ? 32 : 16) | (composer.i(onClick) ? 256 : 128);
        if (composer.Q(dirty & 1, (dirty & 0x93) != 146)) {
            wa7 arrowIcon;
            // The arrow is chosen before the layout is built: up when expanded, down otherwise. It
            // is shown only if the description is not blank.
            if (expanded) {
                composer.Z(801026933);
                arrowIcon = xha.A(R.drawable.ic_arrow_up, 6, composer);
                composer.q(false);
            } else {
                composer.Z(801098419);
                arrowIcon = xha.A(R.drawable.ic_arrow_down, 6, composer);
                composer.q(false);
            }
            float topPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer);
            rk9 emptyModifier = rk9.b;
            uk9 paddedModifier = l22.V(emptyModifier, 0.0F, topPadding, 0.0F, 0.0F, 13);
            String description = broadcast.description;
            int episodeNumber = broadcast.episodeNumber;
            int seasonNumber = broadcast.seasonNumber;
            // A blank or whitespace-only description gives false; this flag and the click handler
            // are then passed together into hwd.k on the row modifier.
            boolean clickable = !StringsKt.isBlank(description);
            // 1 when the onClick bits in dirty equal 256, i.e. the callback was reported changed,
            // so the cached handler is replaced.
            int clickChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object clickHandler = composer.N();
            if (clickChanged != 0 || clickHandler == f62.a) {
                clickHandler = new SeriesScheduleKt7(2, onClick);
                composer.j0(clickHandler);
            }
            // Background depends on expanded: the translucent colour when open, r02.g when closed.
            // Horizontal space comes from the 16dp resource through l22.T.
            uk9 rowModifier = l22.T(hwd.h(hwd.k(paddedModifier, clickable, 0.0F, (Function0) clickHandler, composer, 6), expanded ? k02.b(0.64F, r02.h) : r02.g, dcc.k),
                    DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 2);
            iw0 centerVertically = i07.l;
            float spacing = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer);
            // The row centres children vertically and puts the 8dp dimension between them.
            udc rowPolicy = tdc.a(new t40(spacing, true, new db1(4)), centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            foa locals = composer.m();
            uk9 materialized = i6h.O(composer, rowModifier);
            z52.w1.getClass();
            m72 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.d0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.m0();
            }
            ct setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(rowPolicy, setMeasurePolicy, composer);
            ct setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(locals, setLocals, composer);
            Integer keyHashBoxed = keyHash;
            ct setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(keyHashBoxed, setKeyHash, composer);
            rn setDensity = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.init(setDensity, composer);
            ct setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, composer);
            hl7 startTime = broadcast.startTime;
            int unusedValue = c0f.b;
            // The instant is turned into a local value in the zone that TimeZone$Companion.a()
            // returns. An entry stored at 17:10 +03:00 therefore shows 17:10 only where that
            // zone's offset is +03:00.
            ao8 localStart = m17.T(startTime, TimeZone$Companion.a());
            co8 timeFormat = Broadcast.TIME_FORMAT;
            // Throws NullPointerException if the shared format is null, before it is used.
            timeFormat.getClass();
            StringBuilder builder = new StringBuilder();
            // The format writes the local value into the builder, and the builder's text becomes
            // the displayed start time.
            timeFormat.a().b.a(timeFormat.c(localStart), builder, false);
            String startText = builder.toString();
            ColorPalette palette = ColorPalette.a;
            nxe baseStyle = TextStyles2.i(palette, composer);
            long secondaryColor = r02.c;
            nxe timeStyle = nxe.a(baseStyle, secondaryColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
            // The time column takes 15% of the row width; the title column below takes the
            // remaining space by weight.
            jwe.b(startText, SizeKt.fillMaxWidth(emptyModifier, 0.15F), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    timeStyle, composer, 48, 0, 65532);
            // 1.0F always passes both this positivity test and the Float.MAX_VALUE cap below, so
            // the title column gets weight 1.
            if (!(1.0F > 0.0)) {
                mj7.a("invalid weight; must be greater than zero");
            }
            a98 weightModifier = new a98(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true);
            n12 columnPolicy = m12.a(dcc.c, i07.o, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            foa columnLocals = composer.m();
            uk9 columnMaterialized = i6h.O(composer, weightModifier);
            // The nested column reuses the row's node factory and setters; the two q(true) calls
            // below close first this column and then the row.
            composer.d0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.m0();
            }
            NodeUpdater.set(columnPolicy, setMeasurePolicy, composer);
            NodeUpdater.set(columnLocals, setLocals, composer);
            // Sets the column's key hash and runs the init step with the same setter objects the
            // row used.
            uf1.y(columnKeyHash, composer, setKeyHash, composer, setDensity);
            NodeUpdater.set(columnMaterialized, setModifier, composer);
            String title = broadcast.title;
            nxe titleStyle = TextStyles2.i(palette, composer);
            // The title gets one line when both season and episode are positive, two otherwise.
            // Entry one (3 and 4) gets one line plus a season line; entry three (0 and 0) gets two
            // lines and none.
            int maxLines = seasonNumber > 0 && episodeNumber > 0 ? 1 : 2;
            jwe.b(title, SizeKt.fillMaxWidth(emptyModifier, 1.0F), 0L, 0L, 0L, null, 0L, 2, false, maxLines, 0, null,
                    titleStyle, composer, 48, 48, 55292);
            if (seasonNumber > 0 && episodeNumber > 0) {
                composer.Z(-1465059780);
                // Both numbers are passed as format arguments to the string resource, for example
                // 3 and 4 for the first sample entry.
                String seasonText = dua.w(R.string.video_item_season_series, new Object[]{seasonNumber, episodeNumber}, composer);
                nxe seasonStyle = nxe.a(TextStyles2.i(palette, composer), secondaryColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
                jwe.b(seasonText, SizeKt.fillMaxWidth(emptyModifier, 1.0F), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                        seasonStyle, composer, 48, 0, 65532);
                composer.q(false);
            } else {
                composer.Z(-1464706659);
                composer.q(false);
            }
            // Closing the column here, before the arrow, makes the arrow a child of the row beside
            // the column instead of a line inside it.
            composer.q(true);
            // Same blank test as the click flag, so the arrow appears only on rows that can be
            // clicked.
            if (!StringsKt.isBlank(broadcast.description)) {
                composer.Z(-1825218126);
                iw0 top = i07.m;
                // The arrow is wrapped in a cyf built from i07.m and passed to ml2.d.
                ml2.d(arrowIcon, new cyf(top), null, composer, 48, 120);
                composer.q(false);
            } else {
                composer.Z(-1825032653);
                composer.q(false);
            }
            // Closes the row node opened before the time text, ending the layout started with
            // d0().
            composer.q(true);
        } else {
            composer.T();
        }
        wwb scope = composer.s();
        if (scope != null) {
            // Tag 1 marks this as the row's restart object, holding the same arguments the
            // function was called with.
            scope.d = new Broadcasts(broadcast, expanded, onClick, changed, 1);
        }
    }
}

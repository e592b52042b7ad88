/*
 * Replays one composable call chosen by kind, with a stored payload and int arg; invoke casts the
 * payload to the type that kind expects and returns Unit.INSTANCE. The first argument goes on to
 * the callee and the second must be an Integer.
 */
package valvovia;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeBlock
    implements Function2
{

    public final int kind;
    public final Object payload;
    public final int arg;

    /**
     * Sets kind 0 with a Function0 payload; the second int is not stored.
     */
    public RecomposeBlock(int i, int j, Function0 function0)
    {
        kind = 0;
        arg = i;
        payload = function0;
    }

    /**
     * Sets kind 1 with a list payload; the second int is not stored.
     */
    public RecomposeBlock(int i, int j, List list)
    {
        kind = 1;
        payload = list;
        arg = i;
    }

    /**
     * kind comes from the last argument, so it can select any branch; values outside 0 to 5 fall
     * to the default branch, which expects a TitleScreenState payload.
     */
    public RecomposeBlock(Object obj, int i, int j)
    {
        kind = j;
        payload = obj;
        arg = i;
    }

    public RecomposeBlock(TopTenLineState toptenlinestate, int i)
    {
        kind = 5;
        payload = toptenlinestate;
        arg = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        switch(kind)
        {
        default:
            {
                TitleScreenState titlescreenstate = (TitleScreenState)payload;
                wo6 composer = (wo6)obj;
                ((Integer)obj1).intValue();
                VideoInfoScreens.TitleBlock(titlescreenstate, composer, ResultUtils.updateChangedFlags(arg | 1));
                break;
            }

        case 0: // '\0'
            {
                Function0 function0 = (Function0)payload;
                wo6 composer = (wo6)obj;
                ((Integer)obj1).getClass();
                // Kinds 0 and 1 pass arg as a data argument with a fixed flag input of 1, while
                // the other kinds derive flags from arg | 1.
                ComposeScreens.IconWithAction(arg, function0, composer, ResultUtils.updateChangedFlags(1));
                break;
            }

        case 1: // '\001'
            {
                List list = (List)payload;
                wo6 composer = (wo6)obj;
                ((Integer)obj1).getClass();
                VideoInfoScreen.InfoChips(list, arg, composer, ResultUtils.updateChangedFlags(1));
                break;
            }

        case 2: // '\002'
            {
                LazyItemsProvider provider = (LazyItemsProvider)payload;
                wo6 composer = (wo6)obj;
                int i = ((Integer)obj1).intValue();
                // The second argument is used as bits here: its low bit and whether its low two
                // bits equal 2 go to Q, and when Q returns false, T is called instead of the item
                // content.
                if(composer.Q(i & 1, (i & 3) != 2))
                {
                    SubRange subrange = provider.itemsSource.intervals.get(arg);
                    // arg indexes across all intervals; subtracting the start of the interval
                    // holding it gives the local index, so arg 7 in an interval starting at 5
                    // gives 2.
                    int j = arg - subrange.startIndex;
                    s42 content = ((LazyItemInterval)subrange.source).itemContent;
                    content.invoke(q98.a, Integer.valueOf(j), composer, Integer.valueOf(6));
                } else
                {
                    composer.T();
                }
                break;
            }

        case 3: // '\003'
            {
                ItemModel itemmodel = (ItemModel)payload;
                wo6 composer = (wo6)obj;
                ((Integer)obj1).intValue();
                ComposeHelpersKt.VideoSubtitleLabel(itemmodel, composer, ResultUtils.updateChangedFlags(arg | 1));
                break;
            }

        case 4: // '\004'
            {
                ShowcaseLinePromoExternal promo = (ShowcaseLinePromoExternal)payload;
                wo6 composer = (wo6)obj;
                ((Integer)obj1).intValue();
                ComposeScreensKt.PromoBadge(promo, composer, ResultUtils.updateChangedFlags(arg | 1));
                break;
            }

        case 5: // '\005'
            {
                TopTenLineState toptenlinestate = (TopTenLineState)payload;
                wo6 composer = (wo6)obj;
                ((Integer)obj1).getClass();
                MediaUtilsKt.EpisodeList(toptenlinestate, composer, ResultUtils.updateChangedFlags(arg | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

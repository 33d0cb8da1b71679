/*
 * Implements three callback roles in one class, with the constructor's kind and two untyped slots,
 * first and second, deciding what each slot holds. As a network response listener it reads a
 * gender string and an account sheet, then either saves the gender to preferences or shows a
 * failure toast. As a mapper, kind 1 takes a SQLite database and answers whether any stored event
 * row belongs to an event context. Every other kind turns campaign content into an optional
 * triggered display message, and yields an empty result for unknown payloads or unsupported
 * content. The slots are cast when used, so each instance must be built with the types its path
 * expects.
 */
package app.profile.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.widget.Toast;

import boot.Bootstrap;

import com.android.volley.Response;
import com.dravirel.module.presentation.profile.AccountInfoSheet;
import com.dravirel.module.utils.UserKeys;
import com.dravirel.module.utils.Utilities;
import com.google.firebase.inappmessaging.MessagesProto$Content;
import com.google.firebase.inappmessaging.model.MessageType;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import events.EventStore;

import experiments.Experiment;

import functions.Mapper;

import java.util.Map;
import java.util.Objects;

import maybe.EmptyMaybe;

import messaging.ExperimentManager;
import messaging.MessageStreamManager;

import model.BannerDisplay;
import model.CardDisplay;
import model.DisplayMessage;
import model.ImageInfo;
import model.ImageOnlyDisplay;
import model.MessageAction;
import model.MessageCampaign;
import model.MessageText;
import model.ModalDisplay;
import model.ProtoConverter;
import model.TriggeredDisplay;
import model.UnsupportedDisplay;

import org.json.JSONObject;

import storage.PreferenceManager;

import reactive.Maybes;

import kotlin.jvm.internal.Intrinsics;

import tasks.DeferredTask;

import text.search.StringUtils;

import transport.EventContext;

import validation.Validate;

/** Callback shared by several call sites; the kind field selects which behaviour runs. */
public final class CallbackAdapter implements Response.Listener, EventStore.DatabaseFunction, Mapper {
  /**
   * Selects the branch in apply: 1 runs the event lookup and any other value runs the campaign
   * mapping; onResponse ignores it.
   */
  public final int kind;
  /**
   * Holds the gender string for onResponse, the EventStore for kind 1, or the triggering event
   * name for campaign mapping.
   */
  public final Object first;
  /**
   * Holds the AccountInfoSheet for onResponse, the EventContext for kind 1, or the
   * MessageStreamManager for campaign mapping.
   */
  public final Object second;

  @Override
  public final void onResponse(Object response) {
    // Both slots are cast without checking kind, so a listener instance must carry a String gender
    // and an AccountInfoSheet.
    String gender = (String) this.first;
    AccountInfoSheet sheet = (AccountInfoSheet) this.second;
    JSONObject object = (JSONObject) response;
    AccountInfoSheet.Companion companion = AccountInfoSheet.Companion;
    Intrinsics.checkNotNullParameter(gender, "$g");
    Intrinsics.checkNotNullParameter(sheet, "this$0");
    Utilities utilities = Utilities.INSTANCE;
    Intrinsics.checkNotNullExpressionValue(object, "response");
    // The status is matched ignoring case, so "VALID" or "Valid" also saves the gender; any other
    // status leaves the stored value untouched and shows the failure text instead.
    if (StringUtils.compareIgnoreCase(utilities.getStatus(object), "valid") == 0) {
      PreferenceManager.INSTANCE.putString(UserKeys.GENDER.getKey(), gender);
    } else {
      // A duration argument of 1 is Toast.LENGTH_LONG.
      Toast.makeText(sheet.getContext(), sheet.getString(com.ixvarel.R.string.failed_update_gender), 1).show();
    }
  }

  // kind 1 checks whether events are stored for a context; other kinds map campaign content to a message
  @Override
  public final Object apply(Object arg) {
    switch (kind) {
      case 1:
        {
          EventStore store = (EventStore) this.first;
          EventContext eventContext = (EventContext) this.second;
          SQLiteDatabase database = (SQLiteDatabase) arg;
          int maxRetries = EventStore.MAX_RETRIES;
          // Without a row for this context there is nothing to look for, so the answer is FALSE
          // and no events query is run.
          Long contextId = store.findContextId(database, eventContext);
          Boolean hasEvents;
          if (contextId == null) {
            hasEvents = Boolean.FALSE;
          } else {
            // LIMIT 1 keeps the result to at most one row, so moveToNext is true exactly when the
            // context has at least one event.
            Cursor cursor = store.getDatabase()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                new String[]{contextId.toString()});
            try {
              hasEvents = cursor.moveToNext();
            } finally {
              cursor.close();
            }
          }
          return hasEvents;
        }
      default:
        {
          // The slot order matches the two-argument constructor, which puts the stream manager in
          // second and the triggering event in first.
          MessageStreamManager streamManager = (MessageStreamManager) this.second;
          String triggeringEvent = (String) this.first;
          CampaignProto$ThickContent content = (CampaignProto$ThickContent) arg;
          Objects.requireNonNull(streamManager);
          String campaignId;
          String campaignName;
          // Id and name are read from whichever payload case the content carries; content with
          // neither case returns an empty Maybe before any validation or message building.
          if (content.C().equals(CampaignProto$ThickContent.PayloadCase.VANILLA_PAYLOAD)) {
            campaignId = content.F().z();
            campaignName = content.F().A();
          } else {
            if (!content.C().equals(CampaignProto$ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD)) {
              return EmptyMaybe.INSTANCE;
            }
            campaignId = content.A().z();
            campaignName = content.A().A();
            // When content.B() is false, a DeferredTask for the content's experiment is queued on
            // the experiment manager's executor; the same flag later becomes isTestMessage, so
            // content whose isTestMessage is true never queues it.
            if (!content.B()) {
              ExperimentManager experimentManager = streamManager.experimentManager;
              Experiment experiment = content.A().D();
              experimentManager.executor.execute(new DeferredTask(experimentManager, experiment, 3));
            }
          }
          MessagesProto$Content messageContent = content.y();
          boolean isTestMessage = content.B();
          Map<String, String> data = content.z();
          Validate.notNull(messageContent, "FirebaseInAppMessaging content cannot be null.");
          Validate.notNull(campaignId, "FirebaseInAppMessaging campaign id cannot be null.");
          Validate.notNull(campaignName, "FirebaseInAppMessaging campaign name cannot be null.");
          messageContent.toString();
          Bootstrap.trace();
          // One campaign object is shared by every supported display kind; the unsupported branch
          // builds its own from the same three values.
          MessageCampaign campaign = new MessageCampaign(campaignId, campaignName, isTestMessage);
          String secondImageUrl = null;
          MessageAction imageOnlyAction = null;
          DisplayMessage message;
          // Each case builds optional parts only when their guard call reports them present. It
          // then throws IllegalArgumentException out of apply if a required part is missing, so
          // malformed content fails the mapping rather than yielding a partial message.
          switch (messageContent.C()) {
            case BANNER:
              {
                com.google.firebase.inappmessaging.c_2 banner = messageContent.y();
                String backgroundColor;
                // An empty color string is turned into null, so the later check rejects both
                // absent and empty colors.
                if (!TextUtils.isEmpty(banner.z())) {
                  backgroundColor = banner.z();
                } else {
                  backgroundColor = null;
                }
                ImageInfo image;
                // An empty image URL means no image rather than an error; for example, banner.C()
                // returning "" leaves image null and the banner is still built.
                if (!TextUtils.isEmpty(banner.C())) {
                  String imageUrl = banner.C();
                  if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = null;
                  }
                  if (TextUtils.isEmpty(imageUrl)) {
                    throw new IllegalArgumentException("ImageData model must have an imageUrl");
                  }
                  image = new ImageInfo(imageUrl);
                } else {
                  image = null;
                }
                MessageAction action = banner.E() ? ProtoConverter.actionBuilder(banner.y()).build() : null;
                MessageText body = banner.F() ? ProtoConverter.toText(banner.A()) : null;
                MessageText title;
                if (banner.G()) {
                  title = ProtoConverter.toText(banner.D());
                } else {
                  title = null;
                }
                // Title and background color are the required banner parts; body, image and action
                // may stay null.
                if (title == null) {
                  throw new IllegalArgumentException("Banner model must have a title");
                }
                if (TextUtils.isEmpty(backgroundColor)) {
                  throw new IllegalArgumentException("Banner model must have a background color");
                }
                message = new BannerDisplay(campaign, title, body, image, action, backgroundColor, data, null);
                break;
              }
            case IMAGE_ONLY:
              {
                com.google.firebase.inappmessaging.f_2 imageOnly = messageContent.B();
                ImageInfo image;
                if (!TextUtils.isEmpty(imageOnly.A())) {
                  String imageUrl = imageOnly.A();
                  if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = null;
                  }
                  if (TextUtils.isEmpty(imageUrl)) {
                    throw new IllegalArgumentException("ImageData model must have an imageUrl");
                  }
                  image = new ImageInfo(imageUrl);
                } else {
                  image = null;
                }
                // imageOnlyAction is declared outside the switch and set only here; when the guard
                // is false it stays null and the display has no action.
                if (imageOnly.B()) {
                  imageOnlyAction = ProtoConverter.actionBuilder(imageOnly.y()).build();
                }
                // The image is the one required part here, so an empty URL from imageOnly.A() ends
                // in an exception instead of an empty display.
                if (image == null) {
                  throw new IllegalArgumentException("ImageOnly model must have image data");
                }
                message = new ImageOnlyDisplay(campaign, image, imageOnlyAction, data, null);
                break;
              }
            case MODAL:
              {
                com.google.firebase.inappmessaging.g_2 modal = messageContent.D();
                String backgroundColor;
                if (!TextUtils.isEmpty(modal.A())) {
                  backgroundColor = modal.A();
                } else {
                  backgroundColor = null;
                }
                ImageInfo image;
                if (!TextUtils.isEmpty(modal.D())) {
                  String imageUrl = modal.D();
                  if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = null;
                  }
                  if (TextUtils.isEmpty(imageUrl)) {
                    throw new IllegalArgumentException("ImageData model must have an imageUrl");
                  }
                  image = new ImageInfo(imageUrl);
                } else {
                  image = null;
                }
                MessageAction action;
                if (modal.F()) {
                  // The action is built by actionWithButton from two parts; the check below still
                  // rejects an action whose button came back null.
                  action = ProtoConverter.actionWithButton(modal.y(), modal.z());
                } else {
                  action = null;
                }
                MessageText body = modal.G() ? ProtoConverter.toText(modal.B()) : null;
                MessageText title;
                if (modal.H()) {
                  title = ProtoConverter.toText(modal.E());
                } else {
                  title = null;
                }
                if (title == null) {
                  throw new IllegalArgumentException("Modal model must have a title");
                }
                // A null action is allowed, but a present action must carry a button, so a modal
                // has either no action or a buttoned one, never a bare action.
                if (action != null && action.button == null) {
                  throw new IllegalArgumentException("Modal model action must be null or have a button");
                }
                if (TextUtils.isEmpty(backgroundColor)) {
                  throw new IllegalArgumentException("Modal model must have a background color");
                }
                message = new ModalDisplay(campaign, title, body, image, action, backgroundColor, data, null);
                break;
              }
            case CARD:
              {
                com.google.firebase.inappmessaging.e_2 card = messageContent.z();
                MessageText title;
                if (card.N()) {
                  title = ProtoConverter.toText(card.H());
                } else {
                  title = null;
                }
                MessageText body = card.I() ? ProtoConverter.toText(card.z()) : null;
                String backgroundColor;
                if (!TextUtils.isEmpty(card.y())) {
                  backgroundColor = card.y();
                } else {
                  backgroundColor = null;
                }
                MessageAction primaryAction;
                // A primary action is built when either J() or K() is true; with both false it
                // stays null and the card is rejected below.
                if (!card.J() && !card.K()) {
                  primaryAction = null;
                } else {
                  primaryAction = ProtoConverter.actionWithButton(card.D(), card.E());
                }
                MessageAction secondaryAction;
                // The secondary action follows the same rule with L() and M(), but here staying
                // null is allowed.
                if (!card.L() && !card.M()) {
                  secondaryAction = null;
                } else {
                  secondaryAction = ProtoConverter.actionWithButton(card.F(), card.G());
                }
                ImageInfo firstImage;
                if (!TextUtils.isEmpty(card.C())) {
                  String imageUrl = card.C();
                  if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = null;
                  }
                  if (TextUtils.isEmpty(imageUrl)) {
                    throw new IllegalArgumentException("ImageData model must have an imageUrl");
                  }
                  firstImage = new ImageInfo(imageUrl);
                } else {
                  firstImage = null;
                }
                ImageInfo secondImage;
                // secondImageUrl starts null outside the switch and is set only from a non-empty
                // URL, so this branch builds the second image from the card's own URL.
                if (!TextUtils.isEmpty(card.B())) {
                  String imageUrl = card.B();
                  if (!TextUtils.isEmpty(imageUrl)) {
                    secondImageUrl = imageUrl;
                  }
                  if (TextUtils.isEmpty(secondImageUrl)) {
                    throw new IllegalArgumentException("ImageData model must have an imageUrl");
                  }
                  secondImage = new ImageInfo(secondImageUrl);
                } else {
                  secondImage = null;
                }
                // Required card parts are checked in this order, so a card lacking both a primary
                // action and a title reports the missing action first.
                if (primaryAction == null) {
                  throw new IllegalArgumentException("Card model must have a primary action");
                }
                if (primaryAction.button == null) {
                  throw new IllegalArgumentException("Card model must have a primary action button");
                }
                if (secondaryAction != null && secondaryAction.button == null) {
                  throw new IllegalArgumentException("Card model secondary action must be null or have a button");
                }
                if (title == null) {
                  throw new IllegalArgumentException("Card model must have a title");
                }
                // Either image suffices: an empty first URL with a set second URL still passes,
                // and only both empty fails.
                if (firstImage == null && secondImage == null) {
                  throw new IllegalArgumentException("Card model must have at least one image");
                }
                if (TextUtils.isEmpty(backgroundColor)) {
                  throw new IllegalArgumentException("Card model must have a background color");
                }
                message = new CardDisplay(campaign, title, body, firstImage, secondImage, backgroundColor, primaryAction, secondaryAction, data, null);
                break;
              }
            // Unknown content kinds are not errors: they become an UnsupportedDisplay tagged
            // UNSUPPORTED, which the return below turns into an empty Maybe.
            default:
              message = new UnsupportedDisplay(new MessageCampaign(campaignId, campaignName, isTestMessage), MessageType.UNSUPPORTED, data);
              break;
          }
          // Supported messages are returned wrapped together with the triggering event held in
          // first; a message whose type is UNSUPPORTED yields EmptyMaybe instead.
          return message.messageType.equals(MessageType.UNSUPPORTED) ? EmptyMaybe.INSTANCE : Maybes.just(new TriggeredDisplay(message, triggeringEvent));
        }
    }
  }

  /**
   * Callers must pass first and second in the types the chosen kind casts them to, or the first
   * use fails with ClassCastException.
   */
  public CallbackAdapter(Object arg, Object adapt, int kind) {
    this.kind = kind;
    this.first = arg;
    this.second = adapt;
  }

  /**
   * Fixes kind at 2, which routes apply to campaign mapping, and stores the arguments in the
   * reverse slot order of the parameter list.
   */
  public CallbackAdapter(MessageStreamManager streamManager, String triggeringEvent) {
    this.kind = 2;
    this.second = streamManager;
    this.first = triggeringEvent;
  }
}

/*
 * Holds a protobuf response message and its builder. The message carries an optional protocol
 * version and a "response" oneof that holds either a transformations list (field 2) or a
 * bad-request error (field 4). The builder keeps each message-typed field either as a plain
 * message or inside a lazily created SingleFieldBuilderV3. Once such a field builder exists it
 * owns the value and the plain slot is set to null, so getters consult it whenever it is present.
 * Both oneof members share the response_ slot, tagged by responseCase_. Parsing in
 * mergeFrom(CodedInputStream) and the typed mergeFrom feed the same merge methods, and
 * build()/buildPartial() copy only the member named by responseCase_.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;

import java.io.IOException;
import java.util.List;

public final class TransformationForExperimentCodeOuterClass {
  /**
   * Takes the first message type of the descriptor returned by the outer class's getDescriptor(),
   * evaluated during static initialization of this class.
   */
  public static final Descriptors.Descriptor firstDescriptor = getDescriptor().getMessageTypes().get(0);
  public static final GeneratedMessageV3.FieldAccessorTable firstFieldAccessorTable;
  public static final Descriptors.Descriptor secondDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable secondFieldAccessorTable;
  public static final Descriptors.Descriptor thirdDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable thirdFieldAccessorTable;
  public static final Descriptors.Descriptor fourthDescriptor;
  public static final Descriptors.Descriptor fifthDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable fifthFieldAccessorTable;
  public static final Descriptors.Descriptor sixthDescriptor;

  /**
   * Read-only view shared by the message and its builder. In the builder, the has methods for the
   * two oneof members test responseCase_ only, not whether the value differs from the default.
   */
  public interface ListTransformationForExperimentCodeResponseOrBuilder extends MessageOrBuilder {
    ErrorMessageOuterClass.BadRequest getBadRequest();

    ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    ListTransformationForExperimentCodeResponse.ResponseCase getResponseCase();

    ListTransformationForExperimentCodeResponse.TransformationsForExperimentCode getTransformationsForExperimentCode();

    ListTransformationForExperimentCodeResponse.TransformationsForExperimentCodeOrBuilder getTransformationsForExperimentCodeOrBuilder();

    boolean hasBadRequest();

    boolean hasProtocolVersion();

    boolean hasTransformationsForExperimentCode();
  }

  public static final class ListTransformationForExperimentCodeResponse extends GeneratedMessageV3
      implements ListTransformationForExperimentCodeResponseOrBuilder {
    /**
     * Shared empty instance; the typed mergeFrom compares against it by identity and returns at
     * once, so merging it changes nothing.
     */
    public static final ListTransformationForExperimentCodeResponse DEFAULT_INSTANCE = new ListTransformationForExperimentCodeResponse();
    // Field number of the set "response" oneof member, 0 when none is set.
    public int responseCase_ = 0;
    /**
     * -1 marks the initialization check as not yet computed for this instance.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Holds whichever oneof member is set: a TransformationsForExperimentCode when responseCase_
     * is 2, a BadRequest when it is 4. Readers cast it according to the case.
     */
    public Object response_;
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;

    /**
     * Maps the oneof's field numbers to its members, with 0 meaning no member is set.
     */
    public enum ResponseCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
      TRANSFORMATIONS_FOR_EXPERIMENT_CODE(2),
      BAD_REQUEST(4),
      RESPONSE_NOT_SET(0);

      private final int value;

      ResponseCase(int value) {
        this.value = value;
      }

      /**
       * Numbers other than 0, 2 and 4 give null. For example, forNumber(3) returns null, so
       * getResponseCase would return null if responseCase_ ever held such a value.
       */
      public static ResponseCase forNumber(int i) {
        if (i != 0) {
          if (i != 2) {
            if (i != 4) {
              return null;
            }
            return BAD_REQUEST;
          }
          return TRANSFORMATIONS_FOR_EXPERIMENT_CODE;
        }
        return RESPONSE_NOT_SET;
      }

      /**
       * Same lookup as forNumber, including the null result for unknown numbers.
       */
      @Deprecated
      public static ResponseCase valueOf(int i) {
        return forNumber(i);
      }

      @Override
      public int getNumber() {
        return value;
      }
    }

    /**
     * Read-only view of the wrapper message holding the repeated transformation entries, read by
     * index or as a whole list.
     */
    public interface TransformationsForExperimentCodeOrBuilder extends MessageOrBuilder {
      TransformationForExperimentCode getTransformationForExperimentCode(int index);

      int getTransformationForExperimentCodeCount();

      List<TransformationForExperimentCode> getTransformationForExperimentCodeList();

      TransformationForExperimentCodeOrBuilder getTransformationForExperimentCodeOrBuilder(int index);

      List<? extends TransformationForExperimentCodeOrBuilder> getTransformationForExperimentCodeOrBuilderList();
    }

    /**
     * Mutable counterpart of the response. Each message field lives in exactly one of two places:
     * the plain slot while no field builder exists, or the field builder once one has been
     * created.
     */
    public static final class Builder
        extends GeneratedMessageV3.Builder<ListTransformationForExperimentCodeResponse.Builder>
        implements ListTransformationForExperimentCodeResponseOrBuilder {
      /**
       * Plain storage for the current oneof member. It is set to null when that member's field
       * builder is created, because the field builder then holds the value.
       */
      public Object response_;
      public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
      /**
       * Created on first call to getProtocolVersionFieldBuilder. While it is non-null,
       * protocolVersion_ stays null and the value is read from here.
       */
      public SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder_;
      public SingleFieldBuilderV3<TransformationsForExperimentCode, TransformationsForExperimentCode.Builder, TransformationsForExperimentCodeOrBuilder> transformationsForExperimentCodeBuilder_;
      public SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder_;
      // Field number of the set "response" oneof member, 0 when none is set.
      public int responseCase_ = 0;

      /**
       * Seeds the new field builder with the stored BadRequest if that is the current member, or
       * else with the default instance, and then nulls response_. It also forces the case to 4 and
       * marks the builder changed, so even fetching it selects the bad-request member. For
       * example, with transformations stored in response_ and case 2, calling this leaves a
       * default BadRequest and case 4, and the transformations are no longer reachable.
       */
      public final SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> getBadRequestFieldBuilder() {
        if (badRequestBuilder_ == null) {
          if (responseCase_ != 4) {
            response_ = ErrorMessageOuterClass.BadRequest.getDefaultInstance();
          }
          badRequestBuilder_ = new SingleFieldBuilderV3<>((ErrorMessageOuterClass.BadRequest) response_,
              getParentForChildren(), isClean());
          response_ = null;
        }
        responseCase_ = 4;
        onChanged();
        return badRequestBuilder_;
      }

      /**
       * Seeds the field builder from getProtocolVersion(), which yields the default instance when
       * unset. From then on hasProtocolVersion reports true because the builder is non-null, even
       * if no value was ever set.
       */
      public final SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> getProtocolVersionFieldBuilder() {
        if (protocolVersionBuilder_ == null) {
          protocolVersionBuilder_ = new SingleFieldBuilderV3<>(getProtocolVersion(), getParentForChildren(), isClean());
          protocolVersion_ = null;
        }
        return protocolVersionBuilder_;
      }

      /**
       * Works like getBadRequestFieldBuilder but for case 2: it seeds from response_ only when
       * transformations are the current member, then takes ownership and selects case 2.
       */
      public final SingleFieldBuilderV3<TransformationsForExperimentCode, TransformationsForExperimentCode.Builder, TransformationsForExperimentCodeOrBuilder> getTransformationsForExperimentCodeFieldBuilder() {
        if (transformationsForExperimentCodeBuilder_ == null) {
          if (responseCase_ != 2) {
            response_ = TransformationsForExperimentCode.getDefaultInstance();
          }
          transformationsForExperimentCodeBuilder_ = new SingleFieldBuilderV3<>((TransformationsForExperimentCode) response_,
              getParentForChildren(), isClean());
          response_ = null;
        }
        responseCase_ = 2;
        onChanged();
        return transformationsForExperimentCodeBuilder_;
      }

      /**
       * Resets the oneof only if the bad request is the current member, so a set transformations
       * value survives this call. When a field builder exists, it is emptied whatever the case is
       * and kept for reuse.
       */
      public ListTransformationForExperimentCodeResponse.Builder clearBadRequest() {
        SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder = this.badRequestBuilder_;
        if (badRequestBuilder == null) {
          if (responseCase_ == 4) {
            responseCase_ = 0;
            response_ = null;
            onChanged();
          }
        } else {
          if (responseCase_ == 4) {
            responseCase_ = 0;
            response_ = null;
          }
          badRequestBuilder.clear();
        }
        return this;
      }

      /**
       * Drops the field builder entirely rather than emptying it, which makes hasProtocolVersion
       * false again.
       */
      public ListTransformationForExperimentCodeResponse.Builder clearProtocolVersion() {
        if (protocolVersionBuilder_ == null) {
          protocolVersion_ = null;
          onChanged();
        } else {
          protocolVersion_ = null;
          protocolVersionBuilder_ = null;
        }
        return this;
      }

      /**
       * Resets the case and the slot but leaves any member field builders in place. Getters and
       * buildPartial ignore those builders while the case is 0.
       */
      public ListTransformationForExperimentCodeResponse.Builder clearResponse() {
        responseCase_ = 0;
        response_ = null;
        onChanged();
        return this;
      }

      /**
       * Mirrors clearBadRequest for case 2: it clears the oneof only if transformations are the
       * current member, and a field builder is emptied and kept.
       */
      public ListTransformationForExperimentCodeResponse.Builder clearTransformationsForExperimentCode() {
        SingleFieldBuilderV3<TransformationsForExperimentCode, TransformationsForExperimentCode.Builder, TransformationsForExperimentCodeOrBuilder> transformationsBuilder = this.transformationsForExperimentCodeBuilder_;
        if (transformationsBuilder == null) {
          if (responseCase_ == 2) {
            responseCase_ = 0;
            response_ = null;
            onChanged();
          }
        } else {
          if (responseCase_ == 2) {
            responseCase_ = 0;
            response_ = null;
          }
          transformationsBuilder.clear();
        }
        return this;
      }

      /**
       * Returns the default instance whenever the bad request is not the current member, so the
       * result is never null. With a field builder, getMessage reflects its current content.
       */
      @Override
      public ErrorMessageOuterClass.BadRequest getBadRequest() {
        SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder = this.badRequestBuilder_;
        if (badRequestBuilder == null) {
          if (responseCase_ == 4) {
            return (ErrorMessageOuterClass.BadRequest) response_;
          }
          return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        }
        if (responseCase_ == 4) {
          return badRequestBuilder.getMessage();
        }
        return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
      }

      /**
       * With case 4 and a field builder, returns the builder's live view. The second check covers
       * case 4 without a builder by casting response_.
       */
      @Override
      public ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
        int responseCase = this.responseCase_;
        if (responseCase == 4) {
          SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder = this.badRequestBuilder_;
          if (badRequestBuilder != null) {
            return badRequestBuilder.getMessageOrBuilder();
          }
        }
        if (responseCase == 4) {
          return (ErrorMessageOuterClass.BadRequest) response_;
        }
        return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
      }

      /**
       * A null protocolVersion_ with no field builder means unset, and the default instance is
       * returned instead.
       */
      @Override
      public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
        SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder = this.protocolVersionBuilder_;
        if (protocolVersionBuilder == null) {
          ProtocolVersionOuterClass.ProtocolVersion protocolVersion = this.protocolVersion_;
          return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
        }
        return protocolVersionBuilder.getMessage();
      }

      /**
       * Creates the field builder on first use, so after this call hasProtocolVersion is true even
       * if the returned builder is never modified.
       */
      public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {
        onChanged();
        return getProtocolVersionFieldBuilder().getBuilder();
      }

      @Override
      public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
        SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder = this.protocolVersionBuilder_;
        if (protocolVersionBuilder != null) {
          return protocolVersionBuilder.getMessageOrBuilder();
        }
        ProtocolVersionOuterClass.ProtocolVersion protocolVersion = this.protocolVersion_;
        return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
      }

      /**
       * Same lookup order as getBadRequest but for case 2, falling back to the default instance.
       */
      @Override
      public TransformationsForExperimentCode getTransformationsForExperimentCode() {
        SingleFieldBuilderV3<TransformationsForExperimentCode, TransformationsForExperimentCode.Builder, TransformationsForExperimentCodeOrBuilder> transformationsBuilder = this.transformationsForExperimentCodeBuilder_;
        if (transformationsBuilder == null) {
          if (responseCase_ == 2) {
            return (TransformationsForExperimentCode) response_;
          }
          return TransformationsForExperimentCode.getDefaultInstance();
        }
        if (responseCase_ == 2) {
          return transformationsBuilder.getMessage();
        }
        return TransformationsForExperimentCode.getDefaultInstance();
      }

      /**
       * Same lookup order as getBadRequestOrBuilder but for case 2.
       */
      @Override
      public TransformationsForExperimentCodeOrBuilder getTransformationsForExperimentCodeOrBuilder() {
        int responseCase = this.responseCase_;
        if (responseCase == 2) {
          SingleFieldBuilderV3<TransformationsForExperimentCode, TransformationsForExperimentCode.Builder, TransformationsForExperimentCodeOrBuilder> transformationsBuilder = this.transformationsForExperimentCodeBuilder_;
          if (transformationsBuilder != null) {
            return transformationsBuilder.getMessageOrBuilder();
          }
        }
        if (responseCase == 2) {
          return (TransformationsForExperimentCode) response_;
        }
        return TransformationsForExperimentCode.getDefaultInstance();
      }

      /**
       * Table used by the reflective setField, clearField and related methods;
       * ensureFieldAccessorsInitialized binds it to the message and builder classes.
       */
      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return TransformationForExperimentCodeOuterClass.getListTransformationForExperimentCodeResponseFieldAccessorTable()
            .ensureFieldAccessorsInitialized(ListTransformationForExperimentCodeResponse.class,
                ListTransformationForExperimentCodeResponse.Builder.class);
      }

      /**
       * Without a field builder, a stored non-default bad request is merged field by field through
       * newBuilder(current).mergeFrom(value).buildPartial(); otherwise value simply replaces the
       * slot. For example, with case 2 holding transformations, response_ becomes value and the
       * case becomes 4. With a field builder, the value is merged only if the case is already 4
       * and set outright otherwise.
       */
      public ListTransformationForExperimentCodeResponse.Builder mergeBadRequest(ErrorMessageOuterClass.BadRequest value) {
        SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder = this.badRequestBuilder_;
        if (badRequestBuilder == null) {
          if (responseCase_ == 4 && this.response_ != ErrorMessageOuterClass.BadRequest.getDefaultInstance()) {
            this.response_ = ErrorMessageOuterClass.BadRequest.newBuilder((ErrorMessageOuterClass.BadRequest) this.response_)
                .mergeFrom(value).buildPartial();
          } else {
            this.response_ = value;
          }
          onChanged();
        } else {
          if (responseCase_ == 4) {
            badRequestBuilder.mergeFrom(value);
          } else {
            this.badRequestBuilder_.setMessage(value);
          }
        }
        responseCase_ = 4;
        return this;
      }

      /**
       * A null protocolVersion_ means unset, so value is stored directly; otherwise the two are
       * merged into a new message. The oneof is not touched.
       */
      public ListTransformationForExperimentCodeResponse.Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder = this.protocolVersionBuilder_;
        if (protocolVersionBuilder == null) {
          ProtocolVersionOuterClass.ProtocolVersion current = this.protocolVersion_;
          if (current != null) {
            this.protocolVersion_ = ProtocolVersionOuterClass.ProtocolVersion.newBuilder(current)
                .mergeFrom(value).buildPartial();
          } else {
            this.protocolVersion_ = value;
          }
          onChanged();
        } else {
          protocolVersionBuilder.mergeFrom(value);
        }
        return this;
      }

      /**
       * Same merge rules as mergeBadRequest applied to case 2. A stored bad request is replaced,
       * not merged.
       */
      public ListTransformationForExperimentCodeResponse.Builder mergeTransformationsForExperimentCode(TransformationsForExperimentCode value) {
        SingleFieldBuilderV3<TransformationsForExperimentCode, TransformationsForExperimentCode.Builder, TransformationsForExperimentCodeOrBuilder> transformationsBuilder = this.transformationsForExperimentCodeBuilder_;
        if (transformationsBuilder == null) {
          if (responseCase_ == 2 && this.response_ != TransformationsForExperimentCode.getDefaultInstance()) {
            this.response_ = TransformationsForExperimentCode.newBuilder((TransformationsForExperimentCode) this.response_)
                .mergeFrom(value).buildPartial();
          } else {
            this.response_ = value;
          }
          onChanged();
        } else {
          if (responseCase_ == 2) {
            transformationsBuilder.mergeFrom(value);
          } else {
            this.transformationsForExperimentCodeBuilder_.setMessage(value);
          }
        }
        responseCase_ = 2;
        return this;
      }

      /**
       * The null check covers only the plain-slot branch. Setting the case afterwards switches the
       * oneof to the bad request regardless of what was there before.
       */
      public ListTransformationForExperimentCodeResponse.Builder setBadRequest(ErrorMessageOuterClass.BadRequest value) {
        SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder = this.badRequestBuilder_;
        if (badRequestBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          this.response_ = value;
          onChanged();
        } else {
          badRequestBuilder.setMessage(value);
        }
        responseCase_ = 4;
        return this;
      }

      /**
       * Replaces the protocol version without touching the oneof.
       */
      public ListTransformationForExperimentCodeResponse.Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder = this.protocolVersionBuilder_;
        if (protocolVersionBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          this.protocolVersion_ = value;
          onChanged();
        } else {
          protocolVersionBuilder.setMessage(value);
        }
        return this;
      }

      /**
       * Same as setBadRequest but selects case 2.
       */
      public ListTransformationForExperimentCodeResponse.Builder setTransformationsForExperimentCode(TransformationsForExperimentCode value) {
        SingleFieldBuilderV3<TransformationsForExperimentCode, TransformationsForExperimentCode.Builder, TransformationsForExperimentCodeOrBuilder> transformationsBuilder = this.transformationsForExperimentCodeBuilder_;
        if (transformationsBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          this.response_ = value;
          onChanged();
        } else {
          transformationsBuilder.setMessage(value);
        }
        responseCase_ = 2;
        return this;
      }

      public Builder() {
        ListTransformationForExperimentCodeResponse.usesFieldBuilders();
      }

      @Override
      public ListTransformationForExperimentCodeResponse.Builder addRepeatedField(Descriptors.FieldDescriptor descriptor,
          Object o) {
        return super.addRepeatedField(descriptor, o);
      }

      /**
       * Builds without checks, then throws the standard uninitialized-message exception if the
       * result reports itself not initialized.
       */
      @Override
      public ListTransformationForExperimentCodeResponse build() {
        ListTransformationForExperimentCodeResponse response = buildPartial();
        if (!response.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(response);
        }
        return response;
      }

      /**
       * Copies the protocol version from the field builder if one exists, else from the plain
       * slot. Only the member named by responseCase_ is copied, so a field builder left behind
       * after clearResponse is not carried over. For example, with case 2 and a transformations
       * builder, the message gets that builder's build() result.
       */
      @Override
      public ListTransformationForExperimentCodeResponse buildPartial() {
        ListTransformationForExperimentCodeResponse response = new ListTransformationForExperimentCodeResponse(this);
        SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder = this.protocolVersionBuilder_;
        if (protocolVersionBuilder == null) {
          response.protocolVersion_ = protocolVersion_;
        } else {
          response.protocolVersion_ = protocolVersionBuilder.build();
        }
        if (responseCase_ == 2) {
          SingleFieldBuilderV3<TransformationsForExperimentCode, TransformationsForExperimentCode.Builder, TransformationsForExperimentCodeOrBuilder> transformationsBuilder = this.transformationsForExperimentCodeBuilder_;
          if (transformationsBuilder == null) {
            response.response_ = response_;
          } else {
            response.response_ = transformationsBuilder.build();
          }
        }
        if (responseCase_ == 4) {
          SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder = this.badRequestBuilder_;
          if (badRequestBuilder == null) {
            response.response_ = response_;
          } else {
            response.response_ = badRequestBuilder.build();
          }
        }
        // Copying the case last keeps the new message's reads consistent with the member just
        // stored in its response_.
        response.responseCase_ = responseCase_;
        onBuilt();
        return response;
      }

      @Override
      public ListTransformationForExperimentCodeResponse.Builder clearField(Descriptors.FieldDescriptor descriptor) {
        return super.clearField(descriptor);
      }

      @Override
      public ListTransformationForExperimentCodeResponse getDefaultInstanceForType() {
        return ListTransformationForExperimentCodeResponse.getDefaultInstance();
      }

      @Override
      public ListTransformationForExperimentCodeResponse.Builder setField(Descriptors.FieldDescriptor descriptor,
          Object o) {
        return super.setField(descriptor, o);
      }

      @Override
      public ListTransformationForExperimentCodeResponse.Builder setRepeatedField(Descriptors.FieldDescriptor descriptor,
          int i, Object o) {
        return super.setRepeatedField(descriptor, i, o);
      }

      @Override
      public final ListTransformationForExperimentCodeResponse.Builder setUnknownFields(UnknownFieldSet set) {
        return super.setUnknownFields(set);
      }

      @Override
      public ListTransformationForExperimentCodeResponse.Builder clearOneof(Descriptors.OneofDescriptor descriptor) {
        return super.clearOneof(descriptor);
      }

      @Override
      public final ListTransformationForExperimentCodeResponse.Builder mergeUnknownFields(UnknownFieldSet set) {
        return super.mergeUnknownFields(set);
      }

      /**
       * Clears the protocol version, the oneof and its member field builders.
       */
      @Override
      public ListTransformationForExperimentCodeResponse.Builder clear() {
        super.clear();
        if (protocolVersionBuilder_ == null) {
          protocolVersion_ = null;
        } else {
          protocolVersion_ = null;
          protocolVersionBuilder_ = null;
        }
        // The protocol version builder above is discarded, but the member field builders are only
        // emptied and kept for reuse.
        if (transformationsForExperimentCodeBuilder_ != null) {
          transformationsForExperimentCodeBuilder_.clear();
        }
        if (badRequestBuilder_ != null) {
          badRequestBuilder_.clear();
        }
        responseCase_ = 0;
        response_ = null;
        return this;
      }

      /**
       * Changes made through this builder are reported to the given parent through onChanged.
       */
      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        ListTransformationForExperimentCodeResponse.usesFieldBuilders();
      }

      /**
       * Builds the given builder at call time, so later changes to that builder are not seen here.
       */
      public ListTransformationForExperimentCodeResponse.Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion.Builder builder) {
        SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder = this.protocolVersionBuilder_;
        if (protocolVersionBuilder == null) {
          protocolVersion_ = builder.build();
          onChanged();
        } else {
          protocolVersionBuilder.setMessage(builder.build());
        }
        return this;
      }

      @Override
      public ListTransformationForExperimentCodeResponse.Builder clone() {
        return super.clone();
      }

      /**
       * A message of this same type takes the typed merge path below; any other message goes
       * through the reflective merge in the superclass.
       */
      @Override
      public ListTransformationForExperimentCodeResponse.Builder mergeFrom(Message message) {
        if (message instanceof ListTransformationForExperimentCodeResponse) {
          return mergeFrom((ListTransformationForExperimentCodeResponse) message);
        }
        super.mergeFrom(message);
        return this;
      }

      /**
       * Snapshots the given builder at call time and switches the oneof to the bad request.
       */
      public ListTransformationForExperimentCodeResponse.Builder setBadRequest(ErrorMessageOuterClass.BadRequest.Builder builder) {
        SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder = this.badRequestBuilder_;
        if (badRequestBuilder == null) {
          response_ = builder.build();
          onChanged();
        } else {
          badRequestBuilder.setMessage(builder.build());
        }
        responseCase_ = 4;
        return this;
      }

      /**
       * Snapshots the given builder at call time and switches the oneof to the transformations.
       */
      public ListTransformationForExperimentCodeResponse.Builder setTransformationsForExperimentCode(TransformationsForExperimentCode.Builder builder) {
        SingleFieldBuilderV3<TransformationsForExperimentCode, TransformationsForExperimentCode.Builder, TransformationsForExperimentCodeOrBuilder> transformationsBuilder = this.transformationsForExperimentCodeBuilder_;
        if (transformationsBuilder == null) {
          response_ = builder.build();
          onChanged();
        } else {
          transformationsBuilder.setMessage(builder.build());
        }
        responseCase_ = 2;
        return this;
      }

      /**
       * The protocol version is merged only when the other message has one. The oneof member goes
       * through the matching merge method, so if the other message carries a bad request while
       * this builder holds transformations, this builder ends with the bad request. Unknown fields
       * are merged last.
       */
      public ListTransformationForExperimentCodeResponse.Builder mergeFrom(ListTransformationForExperimentCodeResponse response) {
        if (response == ListTransformationForExperimentCodeResponse.getDefaultInstance()) {
          return this;
        }
        if (response.hasProtocolVersion()) {
          mergeProtocolVersion(response.getProtocolVersion());
        }
        switch (response.getResponseCase()) {
          case TRANSFORMATIONS_FOR_EXPERIMENT_CODE:
            {
              mergeTransformationsForExperimentCode(response.getTransformationsForExperimentCode());
              break;
            }
          case BAD_REQUEST:
            {
              mergeBadRequest(response.getBadRequest());
              break;
            }
          default:
            break;
        }
        mergeUnknownFields(response.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Parses a whole message first and then merges it through the typed mergeFrom.
       */
      @Override
      public ListTransformationForExperimentCodeResponse.Builder mergeFrom(CodedInputStream stream,
          ExtensionRegistryLite lite) throws IOException {
        ListTransformationForExperimentCodeResponse response = null;
        ListTransformationForExperimentCodeResponse parsed;
        try {
          try {
            parsed = (ListTransformationForExperimentCodeResponse) ListTransformationForExperimentCodeResponse.getParserInstance()
                .parsePartialFrom(stream, lite);
          } catch (InvalidProtocolBufferException e) {
            // Keep what was read before the failure so it can still be merged.
            response = (ListTransformationForExperimentCodeResponse) e.getUnfinishedMessage();
            // Before this rethrow, the partially read message is kept in response, and the outer
            // catch merges it. Callers therefore still see the failure, but the builder holds the
            // fields read before it.
            throw e.unwrapIOException();
          }
        } catch (Throwable e) {
          if (response != null) {
            mergeFrom(response);
          }
          throw e;
        }
        if (parsed != null) {
          mergeFrom(parsed);
        }
        return this;
      }

      /**
       * Returns the same descriptor as getDescriptorForType, without needing an instance.
       */
      public static final Descriptors.Descriptor getDescriptor() {
        return TransformationForExperimentCodeOuterClass.getListTransformationForExperimentCodeResponseDescriptor();
      }

      /**
       * Selecting the field builder switches the oneof to the bad request, even when the caller
       * only reads the returned builder.
       */
      public ErrorMessageOuterClass.BadRequest.Builder getBadRequestBuilder() {
        return getBadRequestFieldBuilder().getBuilder();
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return TransformationForExperimentCodeOuterClass.getListTransformationForExperimentCodeResponseDescriptor();
      }

      /**
       * Yields null for a case number that ResponseCase does not know.
       */
      @Override
      public ResponseCase getResponseCase() {
        return ResponseCase.forNumber(responseCase_);
      }

      public TransformationsForExperimentCode.Builder getTransformationsForExperimentCodeBuilder() {
        return getTransformationsForExperimentCodeFieldBuilder().getBuilder();
      }

      /**
       * True whenever the bad request is the current member, even if its content equals the
       * default.
       */
      @Override
      public boolean hasBadRequest() {
        return responseCase_ == 4;
      }

      @Override
      public boolean hasProtocolVersion() {
        // Also true once the field builder exists, even if it was created only by
        // getProtocolVersionBuilder with nothing set.
        return protocolVersionBuilder_ != null || protocolVersion_ != null;
      }

      @Override
      public boolean hasTransformationsForExperimentCode() {
        return responseCase_ == 2;
      }

      /**
       * This builder reports itself initialized without checking any field; build() relies on the
       * built message's own check.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      public final void maybeForceBuilderInitialization() {
        ListTransformationForExperimentCodeResponse.usesFieldBuilders();
      }
    }
  }
}

/*
 * Defines a protobuf response message for listing transformations by registration code, together
 * with its builder and a read-only view interface, on top of the GeneratedMessageV3 runtime. The
 * message holds an optional protocol version and a oneof named response, where an integer case
 * number picks the set member (2 for a TransformationsForRegCode payload, 3 for a BadRequest
 * error, 0 for none) and a single Object slot holds its value. The builder keeps each sub-message
 * either as a plain value or, once that member's field-builder accessor has run, inside a
 * SingleFieldBuilderV3 that then owns it. The getters, setters, merges and clears for each
 * sub-message check which holder is live before touching it, and buildPartial copies the live
 * holder into a new message. Static descriptors and accessor tables back reflective field access.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;

import java.io.IOException;
import java.util.List;

public final class TransformationForRegCodeOuterClass {
  /**
   * Index 0 selects the first message type in the order the file descriptor lists them.
   */
  public static final Descriptors.Descriptor firstMessageDescriptor =
      getDescriptor().getMessageTypes().get(0);
  public static final GeneratedMessageV3.FieldAccessorTable firstMessageAccessorTable;
  /**
   * An accessor table maps a descriptor's fields to Java getters and setters, which the reflective
   * setField, clearField and similar builder methods rely on.
   */
  public static final Descriptors.Descriptor secondMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable secondMessageAccessorTable;
  public static final Descriptors.Descriptor thirdMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable thirdMessageAccessorTable;
  public static final Descriptors.Descriptor fifthMessageDescriptor;
  public static final Descriptors.Descriptor sixthMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable sixthMessageAccessorTable;
  public static final Descriptors.Descriptor eighthMessageDescriptor;

  /**
   * Both the message and its Builder implement this view. In the builder's implementation, each
   * has method reports presence and each getter returns the type's default instance instead of
   * null when the field is absent.
   */
  public interface ListTransformationForRegCodeResponseOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    boolean hasProtocolVersion();
    com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();
    com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    boolean hasTransformationsForRegCode();
    com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode getTransformationsForRegCode();
    com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCodeOrBuilder getTransformationsForRegCodeOrBuilder();

    boolean hasBadRequest();
    com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest getBadRequest();
    com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

    /**
     * Both has methods for the oneof compare the same case number, so at most one of
     * hasTransformationsForRegCode and hasBadRequest can be true at a time.
     */
    public com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.ResponseCase getResponseCase();
  }

  public static final class ListTransformationForRegCodeResponse extends
      com.google.protobuf.GeneratedMessageV3 implements
      ListTransformationForRegCodeResponseOrBuilder {
    /**
     * Shared empty instance created at class load. The typed mergeFrom compares the incoming
     * message by identity with the default instance to skip a merge that has nothing to add.
     */
    public static final ListTransformationForRegCodeResponse DEFAULT_INSTANCE = new ListTransformationForRegCodeResponse();
    // number of the field set in the response oneof, 0 when none is set
    public int responseCase_ = 0;
    /**
     * Memo for the isInitialized result, where -1 means it has not been computed yet.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Holds whichever oneof member responseCase_ names, and is cast to that member's type on read.
     * The two fields must therefore change together.
     */
    public java.lang.Object response_;
    /**
     * Null means the protocol version is absent.
     */
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;

    /**
     * Maps oneof field numbers to constants. The builder's own methods only store 0, 2 or 3 in
     * responseCase_, so getResponseCase maps them to RESPONSE_NOT_SET,
     * TRANSFORMATIONS_FOR_REG_CODE or BAD_REQUEST.
     */
    public enum ResponseCase
        implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
      TRANSFORMATIONS_FOR_REG_CODE(2),
      BAD_REQUEST(3),
      RESPONSE_NOT_SET(0);

      private final int value;

      ResponseCase(int value) {
        this.value = value;
      }

      /**
       * For example, forNumber(3) gives BAD_REQUEST, and forNumber(1) falls to the default branch
       * and gives null, so callers passing arbitrary numbers must handle null.
       */
      public static ResponseCase forNumber(int value) {
        switch (value) {
          case 2: return TRANSFORMATIONS_FOR_REG_CODE;
          case 3: return BAD_REQUEST;
          case 0: return RESPONSE_NOT_SET;
          default: return null;
        }
      }

      /**
       * Deprecated alias that behaves exactly like forNumber, including null for unknown numbers.
       */
      @java.lang.Deprecated
      public static ResponseCase valueOf(int value) {
        return forNumber(value);
      }

      @java.lang.Override
      public int getNumber() {
        return this.value;
      }
    }

    /**
     * Read view over a repeated list of TransformationForRegCode entries. The indexed getters take
     * positions from 0 to count minus 1.
     */
    public interface TransformationsForRegCodeOrBuilder extends MessageOrBuilder {

      List<TransformationForRegCode> getTransformationsForRegCodeList();

      TransformationForRegCode getTransformationsForRegCode(int index);

      int getTransformationsForRegCodeCount();

      List<? extends TransformationForRegCodeOrBuilder> getTransformationsForRegCodeOrBuilderList();

      TransformationForRegCodeOrBuilder getTransformationsForRegCodeOrBuilder(int index);
    }

    /**
     * Mutable counterpart of the response. Every setter returns this so that calls can be chained
     * before build.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponseOrBuilder {
      /**
       * Holds the oneof value only while the matching field builder is null. Creating a field
       * builder moves the value into it and sets this slot to null.
       */
      public java.lang.Object response_;
      /**
       * Null while protocolVersionBuilder_ is live, because getProtocolVersionFieldBuilder hands
       * the value to the field builder and drops it here.
       */
      public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
      /**
       * Created lazily by getProtocolVersionFieldBuilder. Once it is non-null, it replaces
       * protocolVersion_ as the source of the value.
       */
      public SingleFieldBuilderV3<
          ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder_;
      /**
       * Both oneof field builders can be non-null at the same time. Only the one matching
       * responseCase_ is read or built, so a leftover builder for the other member stays hidden.
       */
      public SingleFieldBuilderV3<
          TransformationsForRegCode, TransformationsForRegCode.Builder, TransformationsForRegCodeOrBuilder> transformationsForRegCodeBuilder_;
      public SingleFieldBuilderV3<
          ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder_;
      /**
       * Oneof case number for the builder, copied into the message by buildPartial.
       */
      public int responseCase_ = 0;

      /**
       * Static form of getDescriptorForType, returning the same response descriptor.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.getListTransformationForRegCodeResponseDescriptor();
      }

      /**
       * ensureFieldAccessorsInitialized binds the table to the message and builder classes before
       * first reflective use.
       */
      @java.lang.Override
      public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.getListTransformationForRegCodeResponseFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.class, com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.Builder.class);
      }

      public Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * A builder nested in a parent gets the parent at construction, so that change notifications
       * from onChanged can reach it.
       */
      public Builder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      public final void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * The protocol version is reset by dropping both holders. The oneof field builders are kept
       * but cleared, and the case then goes to 0 with a null slot, so neither member reads as set
       * afterwards.
       */
      @java.lang.Override
      public Builder clear() {
        super.clear();
        if (protocolVersionBuilder_ == null) {
          protocolVersion_ = null;
        } else {
          protocolVersion_ = null;
          protocolVersionBuilder_ = null;
        }
        if (transformationsForRegCodeBuilder_ != null) {
          transformationsForRegCodeBuilder_.clear();
        }
        if (badRequestBuilder_ != null) {
          badRequestBuilder_.clear();
        }
        responseCase_ = 0;
        response_ = null;
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.getListTransformationForRegCodeResponseDescriptor();
      }

      @java.lang.Override
      public com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse getDefaultInstanceForType() {
        return com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.getDefaultInstance();
      }

      /**
       * Delegates to buildPartial and throws only if the resulting message reports itself as
       * uninitialized.
       */
      @java.lang.Override
      public com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse build() {
        com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * For example, with responseCase_ 3 and badRequestBuilder_ live, result.response_ comes from
       * badRequestBuilder_.build() and the case copied is 3. A stale transformations builder is
       * not consulted.
       */
      @java.lang.Override
      public com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse buildPartial() {
        com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse result = new com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse(this);
        if (protocolVersionBuilder_ == null) {
          result.protocolVersion_ = protocolVersion_;
        } else {
          result.protocolVersion_ = protocolVersionBuilder_.build();
        }
        // Only the member named by the case is copied. A payload left in another member's builder
        // does not reach the message.
        if (responseCase_ == 2) {
          if (transformationsForRegCodeBuilder_ == null) {
            result.response_ = response_;
          } else {
            result.response_ = transformationsForRegCodeBuilder_.build();
          }
        }
        if (responseCase_ == 3) {
          if (badRequestBuilder_ == null) {
            result.response_ = response_;
          } else {
            result.response_ = badRequestBuilder_.build();
          }
        }
        result.responseCase_ = responseCase_;
        onBuilt();
        return result;
      }

      /**
       * These overrides only delegate to the superclass while keeping Builder as the return type
       * for chaining.
       */
      @java.lang.Override
      public Builder clone() {
        return super.clone();
      }
      @java.lang.Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.setField(field, value);
      }
      @java.lang.Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @java.lang.Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @java.lang.Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, java.lang.Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @java.lang.Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * A message of this same type takes the typed field-by-field path. Any other message goes
       * through the superclass's descriptor-driven merge.
       */
      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse) {
          return mergeFrom((com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse other) {
        // Merging the shared default instance is treated as a no-op and returns before onChanged
        // is called.
        if (other == com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.getDefaultInstance()) return this;
        if (other.hasProtocolVersion()) {
          mergeProtocolVersion(other.getProtocolVersion());
        }
        // Each member goes through its own merge method, which replaces the current value when our
        // case differs. For example, if ours is case 2 and other's is BAD_REQUEST, mergeBadRequest
        // sees a case other than 3, stores other's value and sets the case to 3.
        switch (other.getResponseCase()) {
          case TRANSFORMATIONS_FOR_REG_CODE: {
            mergeTransformationsForRegCode(other.getTransformationsForRegCode());
            break;
          }
          case BAD_REQUEST: {
            mergeBadRequest(other.getBadRequest());
            break;
          }
          case RESPONSE_NOT_SET: {
            break;
          }
        }
        // Unknown fields are carried over as well. onChanged then notifies any parent builder.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      /**
       * The builder reports every state as complete without checking any fields.
       */
      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ListTransformationForRegCodeResponse parsedMessage = null;
        try {
          // parsePartialFrom reads the stream without requiring the result to be initialized.
          parsedMessage = (ListTransformationForRegCodeResponse) ListTransformationForRegCodeResponse.parser()
              .parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ListTransformationForRegCodeResponse) e.getUnfinishedMessage();
          // unwrapIOException rethrows the underlying IOException when the protobuf error wraps
          // one, and otherwise rethrows the error itself.
          throw e.unwrapIOException();
        } finally {
          // a partly parsed message is still merged before the error goes on
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Translates the stored case number through forNumber.
       */
      @java.lang.Override
      public ResponseCase
          getResponseCase() {
        return ResponseCase.forNumber(
            responseCase_);
      }

      /**
       * Resets only the case and the plain slot and leaves any field builders in place. Because
       * the oneof getters check the case first, both members then read as default instances.
       */
      public Builder clearResponse() {
        responseCase_ = 0;
        response_ = null;
        onChanged();
        return this;
      }

      /**
       * Either holder being non-null counts as present. So calling getProtocolVersionBuilder alone
       * makes this true even if nothing was set.
       */
      @java.lang.Override
      public boolean hasProtocolVersion() {
        return protocolVersionBuilder_ != null || protocolVersion_ != null;
      }
      /**
       * Never returns null on the plain path: an absent value reads as the ProtocolVersion default
       * instance.
       */
      @java.lang.Override
      public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
        if (protocolVersionBuilder_ == null) {
          return protocolVersion_ == null ? com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
        } else {
          return protocolVersionBuilder_.getMessage();
        }
      }
      /**
       * The null check here applies only when no field builder is live. Otherwise the value is
       * passed straight to setMessage.
       */
      public Builder setProtocolVersion(com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion value) {
        if (protocolVersionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          protocolVersion_ = value;
          onChanged();
        } else {
          protocolVersionBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * builderForValue is built at once, so later changes to that builder are not reflected here.
       */
      public Builder setProtocolVersion(
          com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
        if (protocolVersionBuilder_ == null) {
          protocolVersion_ = builderForValue.build();
          onChanged();
        } else {
          protocolVersionBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * An existing plain value is combined with the incoming one through
       * MessageMergers.ProtocolVersionMerger. With no current value, the incoming one is stored as
       * given.
       */
      public Builder mergeProtocolVersion(com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion value) {
        if (protocolVersionBuilder_ == null) {
          if (protocolVersion_ != null) {
            protocolVersion_ =
              MessageMergers.ProtocolVersionMerger.merge(protocolVersion_, value);
          } else {
            protocolVersion_ = value;
          }
          onChanged();
        } else {
          protocolVersionBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * Also drops the field builder, so a later getProtocolVersionBuilder starts again from the
       * default instance, since getProtocolVersion then sees both holders null.
       */
      public Builder clearProtocolVersion() {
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
       * Switches the field to field-builder mode, after which hasProtocolVersion reports true.
       */
      public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {
        
        onChanged();
        return getProtocolVersionFieldBuilder().getBuilder();
      }
      /**
       * Returns a live view without building a message, and falls back to the default instance
       * when absent.
       */
      @java.lang.Override
      public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
        if (protocolVersionBuilder_ != null) {
          return protocolVersionBuilder_.getMessageOrBuilder();
        } else {
          return protocolVersion_ == null ?
              com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
        }
      }
      /**
       * The new field builder is seeded with the current value, or the default instance when
       * absent. It also gets this builder as parent and the current clean state.
       */
      public final com.google.protobuf.SingleFieldBuilderV3<
          com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder> 
          getProtocolVersionFieldBuilder() {
        if (protocolVersionBuilder_ == null) {
          protocolVersionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder>(
                  getProtocolVersion(),
                  getParentForChildren(),
                  isClean());
          // Clearing the plain value leaves the field builder as the only holder.
          protocolVersion_ = null;
        }
        return protocolVersionBuilder_;
      }

      /**
       * Presence depends on the case number alone, not on whether a field builder exists.
       */
      @java.lang.Override
      public boolean hasTransformationsForRegCode() {
        return responseCase_ == 2;
      }
      /**
       * Gives the default instance whenever the case is not 2, even if a stale field builder still
       * holds content.
       */
      @java.lang.Override
      public com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode getTransformationsForRegCode() {
        if (transformationsForRegCodeBuilder_ == null) {
          if (responseCase_ == 2) {
            return (com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode) response_;
          }
          return com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode.getDefaultInstance();
        } else {
          if (responseCase_ == 2) {
            return transformationsForRegCodeBuilder_.getMessage();
          }
          return com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode.getDefaultInstance();
        }
      }
      /**
       * Stores the value and sets the case to 2, which overwrites any BadRequest held in the
       * shared slot. In builder mode, badRequestBuilder_ survives but is hidden by the case.
       */
      public Builder setTransformationsForRegCode(com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode value) {
        if (transformationsForRegCodeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          response_ = value;
          onChanged();
        } else {
          transformationsForRegCodeBuilder_.setMessage(value);
        }
        responseCase_ = 2;
        return this;
      }
      public Builder setTransformationsForRegCode(
          com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode.Builder builderForValue) {
        if (transformationsForRegCodeBuilder_ == null) {
          response_ = builderForValue.build();
          onChanged();
        } else {
          transformationsForRegCodeBuilder_.setMessage(builderForValue.build());
        }
        responseCase_ = 2;
        return this;
      }
      /**
       * When this member is already set to something other than the identical default instance,
       * the current and incoming values are merged through newBuilder, mergeFrom and buildPartial.
       * In any other case, including when BadRequest was set, the incoming value simply replaces
       * the slot and the case becomes 2.
       */
      public Builder mergeTransformationsForRegCode(com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode value) {
        if (transformationsForRegCodeBuilder_ == null) {
          if (responseCase_ == 2 &&
              response_ != com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode.getDefaultInstance()) {
            response_ = com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode.newBuilder((com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode) response_)
                .mergeFrom(value).buildPartial();
          } else {
            response_ = value;
          }
          onChanged();
        } else {
          if (responseCase_ == 2) {
            transformationsForRegCodeBuilder_.mergeFrom(value);
          } else {
            transformationsForRegCodeBuilder_.setMessage(value);
          }
        }
        responseCase_ = 2;
        return this;
      }
      /**
       * Resets the case only if this member is the set one, so clearing an unset member leaves a
       * set BadRequest alone. In builder mode, the field builder is cleared either way.
       */
      public Builder clearTransformationsForRegCode() {
        if (transformationsForRegCodeBuilder_ == null) {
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
          transformationsForRegCodeBuilder_.clear();
        }
        return this;
      }
      /**
       * Because the field-builder accessor sets the case to 2, asking for this builder selects
       * this member and deselects BadRequest.
       */
      public com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode.Builder getTransformationsForRegCodeBuilder() {
        return getTransformationsForRegCodeFieldBuilder().getBuilder();
      }
      @java.lang.Override
      public com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCodeOrBuilder getTransformationsForRegCodeOrBuilder() {
        if ((responseCase_ == 2) && (transformationsForRegCodeBuilder_ != null)) {
          return transformationsForRegCodeBuilder_.getMessageOrBuilder();
        } else {
          if (responseCase_ == 2) {
            return (com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode) response_;
          }
          return com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode.getDefaultInstance();
        }
      }
      /**
       * Lazily moves the member into a SingleFieldBuilderV3 and marks it as the selected oneof
       * member.
       */
      public final com.google.protobuf.SingleFieldBuilderV3<
          com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode, com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode.Builder, com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCodeOrBuilder> 
          getTransformationsForRegCodeFieldBuilder() {
        if (transformationsForRegCodeBuilder_ == null) {
          // When another member or none is set, the slot is replaced by the default instance
          // first, so a BadRequest value is never cast to TransformationsForRegCode.
          if (!(responseCase_ == 2)) {
            response_ = com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode.getDefaultInstance();
          }
          transformationsForRegCodeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode, com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode.Builder, com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCodeOrBuilder>(
                  (com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.ListTransformationForRegCodeResponse.TransformationsForRegCode) response_,
                  getParentForChildren(),
                  isClean());
          // The slot is emptied because the field builder now owns the value.
          response_ = null;
        }
        responseCase_ = 2;
        onChanged();
        return transformationsForRegCodeBuilder_;
      }

      /**
       * The BadRequest member below mirrors the transformations member, with case number 3 in
       * place of 2.
       */
      @java.lang.Override
      public boolean hasBadRequest() {
        return responseCase_ == 3;
      }
      @java.lang.Override
      public com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest getBadRequest() {
        // Gives the BadRequest default instance whenever the case is not 3, whatever either holder
        // contains.
        if (badRequestBuilder_ == null) {
          if (responseCase_ == 3) {
            return (com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest) response_;
          }
          return com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        } else {
          if (responseCase_ == 3) {
            return badRequestBuilder_.getMessage();
          }
          return com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        }
      }
      /**
       * Overwrites any TransformationsForRegCode held in the shared slot and sets the case to 3.
       */
      public Builder setBadRequest(com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest value) {
        if (badRequestBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          response_ = value;
          onChanged();
        } else {
          badRequestBuilder_.setMessage(value);
        }
        responseCase_ = 3;
        return this;
      }
      public Builder setBadRequest(
          com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.Builder builderForValue) {
        if (badRequestBuilder_ == null) {
          response_ = builderForValue.build();
          onChanged();
        } else {
          badRequestBuilder_.setMessage(builderForValue.build());
        }
        responseCase_ = 3;
        return this;
      }
      /**
       * Unlike the transformations merge, an existing non-default value is combined through
       * MessageMergers.BadRequestMerger. With case 2 or 0 set, the incoming error simply replaces
       * the slot.
       */
      public Builder mergeBadRequest(com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest value) {
        if (badRequestBuilder_ == null) {
          if (responseCase_ == 3 &&
              response_ != com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.getDefaultInstance()) {
            response_ = MessageMergers.BadRequestMerger.merge(
                (com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest) response_, value);
          } else {
            response_ = value;
          }
          onChanged();
        } else {
          if (responseCase_ == 3) {
            badRequestBuilder_.mergeFrom(value);
          } else {
            badRequestBuilder_.setMessage(value);
          }
        }
        responseCase_ = 3;
        return this;
      }
      /**
       * Leaves a set TransformationsForRegCode untouched, because the case is reset only when it
       * equals 3.
       */
      public Builder clearBadRequest() {
        if (badRequestBuilder_ == null) {
          if (responseCase_ == 3) {
            responseCase_ = 0;
            response_ = null;
            onChanged();
          }
        } else {
          if (responseCase_ == 3) {
            responseCase_ = 0;
            response_ = null;
          }
          badRequestBuilder_.clear();
        }
        return this;
      }
      /**
       * Forces builder mode and sets the case to 3, deselecting the transformations member.
       */
      public com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.Builder getBadRequestBuilder() {
        return getBadRequestFieldBuilder().getBuilder();
      }
      @java.lang.Override
      public com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
        if ((responseCase_ == 3) && (badRequestBuilder_ != null)) {
          return badRequestBuilder_.getMessageOrBuilder();
        } else {
          if (responseCase_ == 3) {
            return (com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest) response_;
          }
          return com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        }
      }
      public final com.google.protobuf.SingleFieldBuilderV3<
          com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest, com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.Builder, com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequestOrBuilder> 
          getBadRequestFieldBuilder() {
        if (badRequestBuilder_ == null) {
          // Seeding with the default instance when the case is not 3 keeps a transformations
          // payload from being cast to BadRequest.
          if (!(responseCase_ == 3)) {
            response_ = com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.getDefaultInstance();
          }
          badRequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest, com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.Builder, com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequestOrBuilder>(
                  (com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest) response_,
                  getParentForChildren(),
                  isClean());
          response_ = null;
        }
        // The case is set even when the field builder already existed, so repeated calls keep
        // BadRequest selected.
        responseCase_ = 3;
        onChanged();
        return badRequestBuilder_;
      }
      /**
       * Final overrides that delegate to the superclass for unknown-field handling and return this
       * builder.
       */
      @java.lang.Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }
  }
}

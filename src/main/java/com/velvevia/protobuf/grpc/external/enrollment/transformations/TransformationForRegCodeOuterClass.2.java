/*
 * Models one reply message with an optional ProtocolVersion and a one-of slot named response,
 * whose only settable member is a BadRequest stored under number 2. The message class holds the
 * values and answers reads, while its nested Builder collects values and copies them into a new
 * message in buildPartial. The Builder keeps each nested value either in a plain field or in a
 * lazily created SingleFieldBuilderV3. Once that field builder exists, the plain field is nulled
 * and the field builder owns the value. Merging, whether from another message or from a parsed
 * stream, funnels into the typed mergeFrom. Parsing goes through the shared PARSER, and
 * descriptors come from static helpers of the outer class.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;

import java.io.IOException;

/**
 * Groups the reply message and its Builder with static descriptor fields for the message types
 * listed by getDescriptor().
 */
public final class TransformationForRegCodeOuterClass {

  /**
   * Read-only view shared by the message and its Builder, so code can read a reply without
   * building it first.
   */
  public static interface DeleteTransformationForRegCodeResponseOrBuilder
        extends
        com.google.protobuf.MessageOrBuilder {

      boolean hasProtocolVersion();

      com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

      com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

      boolean hasBadRequest();

      com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest getBadRequest();

      com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

      /**
       * Reports which one-of member is stored, derived from the numeric case field rather than
       * from the stored value.
       */
      public DeleteTransformationForRegCodeResponse.ResponseCase getResponseCase();
  }

  /**
   * Fields are public and can also be written through the static set*Field helpers, so a message's
   * state is not fixed after buildPartial returns it.
   */
  public static  final class DeleteTransformationForRegCodeResponse extends
        com.google.protobuf.GeneratedMessageV3 implements
        DeleteTransformationForRegCodeResponseOrBuilder {
    /**
     * Shared empty message; Builder.mergeFrom compares against it by identity to skip a merge that
     * would change nothing.
     */
    public static final DeleteTransformationForRegCodeResponse DEFAULT_INSTANCE = new DeleteTransformationForRegCodeResponse();

    @Override
    public Object newInstance(
            UnusedPrivateParameter unused) {
        // Gives the runtime a fresh empty message; the parameter only selects this overload.
        return new DeleteTransformationForRegCodeResponse();
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Field number of the stored one-of member, or 0 for none; response is read as a BadRequest
     * only while this is 2.
     */
    @SuppressWarnings({"unused"})
    public int responseCase = 0;
    @SuppressWarnings({"unused"})
    public Object response;
    /**
     * Null means unset; getProtocolVersion substitutes the default instance, and
     * hasProtocolVersion tests this null.
     */
    public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
    public byte memoizedIsInitialized = -1;
    /**
     * Maps one-of field numbers to constants; the value passed to each constant is the number that
     * responseCase stores.
     */
    public enum ResponseCase implements
            com.google.protobuf.Internal.EnumLite,
            com.google.protobuf.AbstractMessageLite.InternalOneOfEnum {
        BAD_REQUEST(2),
        RESPONSE_NOT_SET(0);
        private final int value;
        private ResponseCase(int value) {
            this.value = value;
        }
        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ResponseCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Example: 2 gives BAD_REQUEST and 0 gives RESPONSE_NOT_SET, but any other number such as
         * 5 gives null; a switch over that null, as in Builder.mergeFrom, throws
         * NullPointerException.
         */
        public static ResponseCase forNumber(int value) {
            switch (value) {
                case 2: return BAD_REQUEST;
                case 0: return RESPONSE_NOT_SET;
                default: return null;
            }
        }
        public int getNumber() {
            return this.value;
        }
    };

    public ResponseCase
    getResponseCase() {
        // Decodes the raw responseCase on each call, so it tracks any direct write to the public
        // field.
        return ResponseCase.forNumber(
                responseCase);
    }

    /**
     * Returns the runtime's global flag; Builder constructors read it through
     * maybeForceBuilderInitialization.
     */
    public static boolean usesFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    /**
     * Writes the public field directly with no null check and returns the written value, so calls
     * can be chained in expressions.
     */
    public static ProtocolVersionOuterClass.ProtocolVersion setProtocolVersionField(
            DeleteTransformationForRegCodeResponse message,
            ProtocolVersionOuterClass.ProtocolVersion value) {
        message.protocolVersion = value;
        return value;
    }

    /**
     * Sets only the stored value, not the case number; pair it with setResponseCaseField(message,
     * 2) or hasBadRequest and the stored value will disagree.
     */
    public static Object setResponseField(DeleteTransformationForRegCodeResponse message, Object value) {
        message.response = value;
        return value;
    }

    /**
     * Example: writing 2 makes hasBadRequest true and getResponseCase BAD_REQUEST, whatever
     * response holds; writing 0 hides the value.
     */
    public static int setResponseCaseField(DeleteTransformationForRegCodeResponse message, int value) {
        message.responseCase = value;
        return value;
    }

    /**
     * Exposes the fields that parsing kept without a matching definition, so helpers outside the
     * class can read them.
     */
    public static UnknownFieldSet unknownFieldsOf(DeleteTransformationForRegCodeResponse message) {
        return message.unknownFields;
    }

    /**
     * Returns the raw Parser type, which is why Builder.mergeFrom casts the parsed result back to
     * this class.
     */
    public static Parser parserInternal() {
        return PARSER;
    }

    public static DeleteTransformationForRegCodeResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        // Delegates to the outer class, so the message and its Builder report the same descriptor.
        return TransformationForRegCodeOuterClass.deleteResponseDescriptor();
    }

    public static Parser<DeleteTransformationForRegCodeResponse> parser() {
        return PARSER;
    }

    @Override
    public Parser<DeleteTransformationForRegCodeResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
        // Never returns null; an unset field and a set-but-default field look the same here, so
        // use hasProtocolVersion to tell them apart.
        return protocolVersion == null ? com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
    }

    @Override
    public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
        return getProtocolVersion();
    }

    @Override
    public boolean hasBadRequest() {
        // Decided only by the case number; it does not check that response actually holds a
        // BadRequest.
        return responseCase == 2;
    }

    @Override
    public boolean hasProtocolVersion() {
        return protocolVersion != null;
    }

    /**
     * Each parseFrom overload delegates to parseWithIOException with PARSER, which raises read
     * failures as IOException; the registry variants pass extensions through to the parser.
     */
    public static DeleteTransformationForRegCodeResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static DeleteTransformationForRegCodeResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static DeleteTransformationForRegCodeResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

  /**
   * Mutable accumulator for one reply; buildPartial copies its state, so later edits to the
   * Builder do not change messages already built.
   */
  public static final class Builder extends
          com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
          DeleteTransformationForRegCodeResponseOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
          return TransformationForRegCodeOuterClass.deleteResponseDescriptor();
      }

      @Override
      public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
          // Binds reflective accessors to the message and Builder classes; the inherited
          // reflective setField, clearField and mergeFrom paths depend on this table.
          return TransformationForRegCodeOuterClass.deleteResponseFieldAccessorTable()
                  .ensureFieldAccessorsInitialized(
                          TransformationForRegCodeOuterClass.DeleteTransformationForRegCodeResponse.class, Builder.class);
      }

      /**
       * Plain constructor for a standalone Builder with no parent to notify.
       */
      public Builder() {
          maybeForceBuilderInitialization();
      }

      /**
       * Nested variant; super(parent) records the parent that onChanged and the field builders
       * report edits to.
       */
      public Builder(
              BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
      }
      // Field builders are created lazily; only the flag is read here.
      public final void maybeForceBuilderInitialization() {
          DeleteTransformationForRegCodeResponse.usesFieldBuilders();
      }
      /**
       * Drops the ProtocolVersion field builder entirely but only empties the BadRequest one, so a
       * later getBadRequestFieldBuilder reuses that instance; resetting responseCase to 0 keeps
       * its emptied content out of buildPartial.
       */
      @Override
      public Builder clear() {
          super.clear();
          if (protocolVersionBuilder_ == null) {
              protocolVersion = null;
          } else {
              protocolVersion = null;
              protocolVersionBuilder_ = null;
          }
          if (badRequestBuilder_ != null) {
              badRequestBuilder_.clear();
          }
          responseCase = 0;
          response = null;
          return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
          return TransformationForRegCodeOuterClass.deleteResponseDescriptor();
      }

      @Override
      public DeleteTransformationForRegCodeResponse getDefaultInstanceForType() {
          return DeleteTransformationForRegCodeResponse.getDefaultInstance();
      }

      @Override
      public DeleteTransformationForRegCodeResponse build() {
          // Takes the buildPartial result and throws UninitializedMessageException when
          // result.isInitialized is false, so a built reply has passed that check.
          DeleteTransformationForRegCodeResponse result = buildPartial();
          if (!result.isInitialized()) {
              throw newUninitializedMessageException(result);
          }
          return result;
      }

      @Override
      public DeleteTransformationForRegCodeResponse buildPartial() {
          // Creates the target from this Builder, then copies each value from whichever storage
          // currently holds it.
          DeleteTransformationForRegCodeResponse result = new DeleteTransformationForRegCodeResponse(this);
          if (protocolVersionBuilder_ == null) {
              result.protocolVersion = protocolVersion;
          } else {
              // Takes a snapshot with build(), so editing the nested builder afterwards does not
              // reach this result.
              result.protocolVersion = protocolVersionBuilder_.build();
          }
          // Copies the value only for case 2, so content left in a Builder whose case is 0 never
          // reaches the message.
          if (responseCase == 2) {
              if (badRequestBuilder_ == null) {
                  result.response = response;
              } else {
                  result.response = badRequestBuilder_.build();
              }
          }
          // The case is copied even when 0, which keeps result.responseCase and result.response
          // consistent.
          result.responseCase = responseCase;
          // Lets the base class record that this state has been built, which governs later change
          // notification to a parent.
          onBuilt();
          return result;
      }

      @Override
      public Builder clone() {
          // Narrows the inherited copy to Builder so calls can chain without a cast.
          return (Builder) super.clone();
      }
      /**
       * These reflective overrides only narrow the return type to Builder; the work happens in the
       * superclass using the accessor table.
       */
      @Override
      public Builder setField(
              com.google.protobuf.Descriptors.FieldDescriptor field,
              Object value) {
          return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
              com.google.protobuf.Descriptors.FieldDescriptor field) {
          return (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
              com.google.protobuf.Descriptors.OneofDescriptor oneof) {
          return (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
              com.google.protobuf.Descriptors.FieldDescriptor field,
              int index, Object value) {
          return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
              com.google.protobuf.Descriptors.FieldDescriptor field,
              Object value) {
          return (Builder) super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
          // Same-type input takes the typed fast path; any other Message is merged field by field
          // through descriptors.
          if (other instanceof DeleteTransformationForRegCodeResponse) {
              return mergeFrom((DeleteTransformationForRegCodeResponse)other);
          } else {
              super.mergeFrom(other);
              return this;
          }
      }

      public Builder mergeFrom(DeleteTransformationForRegCodeResponse other) {
          // Identity check against the shared empty message, so merging an empty reply costs
          // nothing and does not fire onChanged.
          if (other == DeleteTransformationForRegCodeResponse.getDefaultInstance()) return this;
          // Merges the version only when the other reply set it, so an unset field there never
          // clears a value here.
          if (other.hasProtocolVersion()) {
              mergeProtocolVersion(other.getProtocolVersion());
          }
          // BAD_REQUEST is merged in, while RESPONSE_NOT_SET leaves this Builder's one-of
          // untouched rather than clearing it.
          switch (other.getResponseCase()) {
              case BAD_REQUEST: {
                  mergeBadRequest(other.getBadRequest());
                  break;
              }
              case RESPONSE_NOT_SET: {
                  break;
              }
          }
          // Unknown fields are combined, not replaced, and onChanged then notifies any parent once
          // for the whole merge.
          this.mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
      }

      @Override
      public final boolean isInitialized() {
          // Always true, so build() relies on the built message's own isInitialized check.
          return true;
      }

      @Override
      public Builder mergeFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws IOException {
          // Parses into a temporary message and then merges it, so fields read from the stream
          // combine with what this Builder already holds.
          DeleteTransformationForRegCodeResponse parsedMessage = null;
          try {
              parsedMessage = (DeleteTransformationForRegCodeResponse) DeleteTransformationForRegCodeResponse.parserInternal()
                      .parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Keeps whatever was decoded before the failure; for example, if the stream breaks
              // after the version field, that version is still merged in the finally block before
              // the exception leaves.
              parsedMessage = (DeleteTransformationForRegCodeResponse) e.getUnfinishedMessage();
              // Rethrows the underlying IOException when one caused the failure, otherwise the
              // protobuf exception itself.
              throw e.unwrapIOException();
          } finally {
              // Guards against a parse that failed before producing any partial message.
              if (parsedMessage != null) {
                  mergeFrom(parsedMessage);
              }
          }
          return this;
      }
      /**
       * Builder copies of the one-of state; response holds the BadRequest only until
       * badRequestBuilder_ is created, after which the field builder holds it.
       */
      public int responseCase = 0;
      public Object response;
      public ResponseCase
      getResponseCase() {
          return ResponseCase.forNumber(
                  responseCase);
      }

      /**
       * Resets the case and the value but leaves any badRequestBuilder_ allocated.
       */
      public Builder clearResponse() {
          responseCase = 0;
          response = null;
          onChanged();
          return this;
      }


      public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
      /**
       * Created only on demand by getProtocolVersionFieldBuilder; while non-null it, not
       * protocolVersion, holds the value.
       */
      public com.google.protobuf.SingleFieldBuilderV3<
              com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder_;
      public boolean hasProtocolVersion() {
          // Example: on an empty Builder, calling getProtocolVersionBuilder creates the field
          // builder and this turns true even though nothing was assigned.
          return protocolVersionBuilder_ != null || protocolVersion != null;
      }
      public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
          if (protocolVersionBuilder_ == null) {
              return protocolVersion == null ? com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
          } else {
              // Returns the field builder's current message, which reflects edits made through
              // getProtocolVersionBuilder.
              return protocolVersionBuilder_.getMessage();
          }
      }
      public Builder setProtocolVersion(com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion value) {
          if (protocolVersionBuilder_ == null) {
              // Null is rejected here so a cleared field is only ever reached through
              // clearProtocolVersion.
              if (value == null) {
                  throw new NullPointerException();
              }
              protocolVersion = value;
              onChanged();
          } else {
              protocolVersionBuilder_.setMessage(value);
          }

          return this;
      }
      public Builder setProtocolVersion(
              com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
          if (protocolVersionBuilder_ == null) {
              // Builds the passed builder right away, so later changes to builderForValue do not
              // reach this Builder.
              protocolVersion = builderForValue.build();
              onChanged();
          } else {
              protocolVersionBuilder_.setMessage(builderForValue.build());
          }

          return this;
      }
      public Builder mergeProtocolVersion(com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion value) {
          // An unset field simply takes the value; an existing one is combined with it through
          // ProtoMerge.PROTOCOL_VERSION.
          if (protocolVersionBuilder_ == null) {
              if (protocolVersion != null) {
                  protocolVersion =
                          ProtoMerge.PROTOCOL_VERSION.merge(protocolVersion, value);
              } else {
                  protocolVersion = value;
              }
              onChanged();
          } else {
              // With a field builder present, the merge goes into its content so any outstanding
              // nested builder sees the result.
              protocolVersionBuilder_.mergeFrom(value);
          }

          return this;
      }
      public Builder clearProtocolVersion() {
          if (protocolVersionBuilder_ == null) {
              protocolVersion = null;
              onChanged();
          } else {
              protocolVersion = null;
              // Discarding the field builder means the next getProtocolVersionBuilder starts again
              // from the default instance.
              protocolVersionBuilder_ = null;
          }

          return this;
      }
      public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {

          onChanged();
          // Creates the field builder if needed; edits made to the returned builder are read by
          // buildPartial through protocolVersionBuilder_.build().
          return getProtocolVersionFieldBuilder().getBuilder();
      }
      public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
          // Avoids building a message: returns the live nested builder view when one exists, else
          // the stored value or the default.
          if (protocolVersionBuilder_ != null) {
              return protocolVersionBuilder_.getMessageOrBuilder();
          } else {
              return protocolVersion == null ?
                      com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
          }
      }
      public final com.google.protobuf.SingleFieldBuilderV3<
              com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
      getProtocolVersionFieldBuilder() {
          if (protocolVersionBuilder_ == null) {
              // Seeds the field builder with the current value or the default, links it to this
              // Builder for change notification, and passes the clean state.
              protocolVersionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                      com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder>(
                      getProtocolVersion(),
                      getParentForChildren(),
                      isClean());
              // Nulls the plain field so the field builder is the only owner of the value from
              // here on.
              protocolVersion = null;
          }
          return protocolVersionBuilder_;
      }

      /**
       * Created lazily by getBadRequestFieldBuilder; it may hold content while responseCase is not
       * 2, which getters then ignore.
       */
      public com.google.protobuf.SingleFieldBuilderV3<
              com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest, com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.Builder, com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder_;
      @Override
      public boolean hasBadRequest() {
          return responseCase == 2;
      }
      @Override
      public com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest getBadRequest() {
          // Returns the default instance whenever the case is not 2, even if a field builder still
          // holds content, for example after clearResponse.
          if (badRequestBuilder_ == null) {
              if (responseCase == 2) {
                  return (com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest) response;
              }
              return com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.getDefaultInstance();
          } else {
              if (responseCase == 2) {
                  return badRequestBuilder_.getMessage();
              }
              return com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.getDefaultInstance();
          }
      }
      public Builder setBadRequest(com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest value) {
          if (badRequestBuilder_ == null) {
              // Null is rejected only on the plain path; the field-builder path leaves the check
              // to setMessage.
              if (value == null) {
                  throw new NullPointerException();
              }
              response = value;
              onChanged();
          } else {
              badRequestBuilder_.setMessage(value);
          }
          // Setting the case last switches the one-of to this member, whatever it held before.
          responseCase = 2;
          return this;
      }
      public Builder setBadRequest(
              com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.Builder builderForValue) {
          if (badRequestBuilder_ == null) {
              // Snapshots builderForValue with build(), then selects case 2.
              response = builderForValue.build();
              onChanged();
          } else {
              badRequestBuilder_.setMessage(builderForValue.build());
          }
          responseCase = 2;
          return this;
      }
      public Builder mergeBadRequest(com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest value) {
          if (badRequestBuilder_ == null) {
              // Merges only into a real current value; the identity test against the shared
              // default instance treats an untouched default as empty, so example: with case 0,
              // response simply becomes value.
              if (responseCase == 2 &&
                      response != com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.getDefaultInstance()) {
                  response = ProtoMerge.BAD_REQUEST.merge(
                          (com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest) response, value);
              } else {
                  response = value;
              }
              onChanged();
          } else {
              // When the case was not 2, the field builder's old content is stale, so it is
              // replaced rather than merged into.
              if (responseCase == 2) {
                  badRequestBuilder_.mergeFrom(value);
              } else {
                  badRequestBuilder_.setMessage(value);
              }
          }
          responseCase = 2;
          return this;
      }
      public Builder clearBadRequest() {
          if (badRequestBuilder_ == null) {
              // Does nothing unless this member is the one stored, so it never clears another
              // case's state.
              if (responseCase == 2) {
                  responseCase = 0;
                  response = null;
                  onChanged();
              }
          } else {
              if (responseCase == 2) {
                  responseCase = 0;
                  response = null;
              }
              // The field builder is emptied whatever the case, but kept for reuse; onChanged
              // fires only on the plain path.
              badRequestBuilder_.clear();
          }
          return this;
      }
      public com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.Builder getBadRequestBuilder() {
          // Asking for the builder selects this one-of member: the case becomes 2 even if nothing
          // was set before.
          return getBadRequestFieldBuilder().getBuilder();
      }
      @Override
      public com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
          // Uses the live builder view only when the member is selected; otherwise it returns the
          // stored value or the default.
          if ((responseCase == 2) && (badRequestBuilder_ != null)) {
              return badRequestBuilder_.getMessageOrBuilder();
          } else {
              if (responseCase == 2) {
                  return (com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest) response;
              }
              return com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.getDefaultInstance();
          }
      }
      public final com.google.protobuf.SingleFieldBuilderV3<
              com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest, com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.Builder, com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequestOrBuilder>
      getBadRequestFieldBuilder() {
          if (badRequestBuilder_ == null) {
              // Seeds the new field builder from the default instance when the case is not 2, so
              // it never starts from a value that belongs to no selected member.
              if (!(responseCase == 2)) {
                  response = com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.getDefaultInstance();
              }
              badRequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                      com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest, com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest.Builder, com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequestOrBuilder>(
                      (com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest) response,
                      getParentForChildren(),
                      isClean());
              // After handing the value to the field builder, response is nulled so the two never
              // hold separate copies.
              response = null;
          }
          // Every call selects case 2 and fires onChanged, even when the field builder already
          // existed.
          responseCase = 2;
          onChanged();
          return badRequestBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
              final com.google.protobuf.UnknownFieldSet unknownFields) {
          // Final overrides that only narrow the return type; unknown fields are stored by the
          // superclass.
          return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
              final com.google.protobuf.UnknownFieldSet unknownFields) {
          return super.mergeUnknownFields(unknownFields);
      }
  }

  }
  /**
   * Looks up the message type at index 0 of getDescriptor()'s list while the class is being
   * initialised, so it depends on the order of message types in that descriptor.
   */
  public static final Descriptors.Descriptor firstMessageDescriptor = getDescriptor().getMessageTypes().get(0);
  public static final GeneratedMessageV3.FieldAccessorTable firstMessageAccessorTable;
  public static final Descriptors.Descriptor secondMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable secondMessageAccessorTable;
  public static final Descriptors.Descriptor thirdMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable thirdMessageAccessorTable;
  public static final Descriptors.Descriptor fourthMessageDescriptor;
  public static final Descriptors.Descriptor fifthMessageDescriptor;
}

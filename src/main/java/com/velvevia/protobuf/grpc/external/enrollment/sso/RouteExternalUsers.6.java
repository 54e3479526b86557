/*
 * Holds protobuf message types for RouteExternalUserRequest: strings, an integer, lists of answers
 * and tags, wrapped string values, a protocol version and a nested SsoOptions message of wrapped
 * strings and boolean flags. Each message has a shared default instance and a parser that builds a
 * new instance by reading a CodedInputStream. SsoOptions.Builder keeps each wrapped-string field
 * either as a plain StringValue or, once a nested builder is requested, inside a
 * SingleFieldBuilderV3. Its getters, setters and mergers act on whichever form is active, and
 * buildPartial copies the active form of every field into a new SsoOptions.
 */
package com.velvevia.protobuf.grpc.external.enrollment.sso;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.TagOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.questions.AnswerOuterClass;
import java.util.List;
import java.util.Objects;

/**
 * Groups the message classes with the static descriptors and accessor tables that link them to
 * their schema for protobuf reflection.
 */
public final class RouteExternalUsers {

  /**
   * Reflection accessor table for RouteExternalUserRequest, which maps schema fields to the
   * class's getters and setters.
   */
  public static final GeneratedMessageV3.FieldAccessorTable requestFieldAccessorTable;

  /**
   * Schema descriptor of the SsoOptions message, used by descriptor-driven calls such as
   * clearField and addRepeatedField.
   */
  public static final Descriptors.Descriptor ssoOptionsDescriptor;

  public static final GeneratedMessageV3.FieldAccessorTable ssoOptionsFieldAccessorTable;

  /**
   * Descriptor and accessor table for a response message schema that sits beside the request.
   */
  public static final Descriptors.Descriptor responseDescriptor;

  public static final GeneratedMessageV3.FieldAccessorTable responseFieldAccessorTable;

  /**
   * Request message that carries scalar, repeated, wrapped and nested fields; it is built by
   * SsoOptions-style builders or read from the wire by PARSER.
   */
  public static final class RouteExternalUserRequest extends
      GeneratedMessageV3 implements RouteExternalUserRequestOrBuilder {
    /**
     * Empty instance from the no-argument constructor, shared as the value every field reads as
     * when nothing is set.
     */
    public static final RouteExternalUserRequest DEFAULT_INSTANCE =
        new RouteExternalUserRequest();
    /**
     * Parser that callers use to decode bytes into a request; the stream-reading constructor does
     * the field-by-field work.
     */
    public static final Parser<RouteExternalUserRequest> PARSER =
        new AbstractParser<RouteExternalUserRequest>() {
          @Override
          public RouteExternalUserRequest parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            // The partial form skips the required-field check, and a malformed stream surfaces as
            // the declared InvalidProtocolBufferException.
            return new RouteExternalUserRequest(input, extensionRegistry);
          }
        };

    /**
     * Cached result of isInitialized: -1 means not yet computed, 0 false, 1 true, so the check
     * runs at most once per instance.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Typed Object, as protobuf string fields are, so it can hold either a String or its
     * ByteString form; volatile makes a swapped form visible across threads.
     */
    public volatile Object firstString_;
    public int intField_;
    public volatile Object secondString_;
    /**
     * Repeated fields; an unset list reads as empty rather than null through the usual accessors.
     */
    public List<AnswerOuterClass.Answer> answers_;
    public List<TagOuterClass.Tag> tags_;
    /**
     * StringValue wrappers let a reader tell an unset value (null field) from an explicitly sent
     * empty string, which a plain string field cannot do.
     */
    public StringValue secondStringValue_;
    public SsoOptions ssoOptions_;
    public StringValue firstStringValue_;
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;

    /**
     * Nested options message whose wrapped strings distinguish unset from empty, while its
     * booleans default to false with no presence tracking.
     */
    public static final class SsoOptions extends
        GeneratedMessageV3 implements SsoOptionsOrBuilder {
      public static final SsoOptions DEFAULT_INSTANCE =
          new SsoOptions();
      public static final Parser<SsoOptions> PARSER =
          new AbstractParser<SsoOptions>() {
            @Override
            public SsoOptions parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
              return new SsoOptions(input, extensionRegistry);
            }
          };

      /**
       * Same tri-state isInitialized cache as the outer message.
       */
      public byte memoizedIsInitialized = -1;
      /**
       * Plain booleans: false and unset look the same on the wire and to readers.
       */
      public boolean skipPiiLookup_;
      /**
       * Wrapper fields stay null until set or parsed; the builder's getters report null as
       * StringValue.getDefaultInstance().
       */
      public StringValue cqmTriggerAgent_;
      public StringValue cqmTriggerLocation_;
      public StringValue regcodeOrigin_;
      public StringValue utmCampaign_;
      public StringValue utmTerm_;
      public StringValue utmMedium_;
      public StringValue utmContent_;
      public StringValue utmSource_;
      public StringValue utmDataSource_;
      public StringValue registrationCallbackUrl_;
      public boolean isOneappUser_;
      public boolean suppressRegFlow_;
      public StringValue requestorId_;
      public StringValue requestorType_;

      /**
       * Mutable builder for SsoOptions; values live here until buildPartial copies them into a
       * fresh message.
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<SsoOptions.Builder> implements SsoOptionsOrBuilder {
        public boolean skipPiiLookup_;
        /**
         * Each wrapped field has two slots: the plain value and a lazily created
         * SingleFieldBuilderV3. Once the field builder exists the plain slot is set to null, so
         * only one slot ever holds the current value and every accessor checks the builder slot
         * first.
         */
        public StringValue requestorType_;
        public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> requestorTypeBuilder_;
        public StringValue requestorId_;
        public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> requestorIdBuilder_;
        public boolean suppressRegFlow_;
        public boolean isOneappUser_;
        public StringValue registrationCallbackUrl_;
        public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> registrationCallbackUrlBuilder_;
        public StringValue utmDataSource_;
        public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> utmDataSourceBuilder_;
        public StringValue utmSource_;
        public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> utmSourceBuilder_;
        public StringValue utmContent_;
        public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> utmContentBuilder_;
        public StringValue utmMedium_;
        public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> utmMediumBuilder_;
        public StringValue utmTerm_;
        public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> utmTermBuilder_;
        public StringValue utmCampaign_;
        public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> utmCampaignBuilder_;
        public StringValue regcodeOrigin_;
        public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> regcodeOriginBuilder_;
        public StringValue cqmTriggerLocation_;
        public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> cqmTriggerLocationBuilder_;
        public StringValue cqmTriggerAgent_;
        public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> cqmTriggerAgentBuilder_;

        /**
         * Reads the field builder's current message when one exists; otherwise it returns the
         * plain value, substituting the default instance for null so callers never see null.
         */
        @Override
        public StringValue getUtmTerm() {
          if (utmTermBuilder_ == null) {
            StringValue result = utmTerm_;
            return result == null ? StringValue.getDefaultInstance() : result;
          } else {
            return utmTermBuilder_.getMessage();
          }
        }

        /**
         * onChanged marks this builder dirty before the caller starts editing; getBuilder then
         * switches the field into builder mode, so later edits through the returned builder appear
         * in buildPartial.
         */
        public StringValue.Builder getUtmTermBuilder() {
          onChanged();
          return (StringValue.Builder) getUtmTermFieldBuilder().getBuilder();
        }

        /**
         * Returns a read-only view without forcing a build: the live builder if there is one, else
         * the stored value or the default instance.
         */
        @Override
        public StringValueOrBuilder getUtmTermOrBuilder() {
          if (utmTermBuilder_ != null) {
            return utmTermBuilder_.getMessageOrBuilder();
          } else {
            StringValue result = utmTerm_;
            return result == null ? StringValue.getDefaultInstance() : result;
          }
        }

        /**
         * Lazily moves utmContent into a SingleFieldBuilderV3 seeded with the current value, with
         * this builder as parent so nested edits mark it changed; the plain slot is cleared
         * because the field builder is now the sole holder.
         */
        public final SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getUtmContentFieldBuilder() {
          if (utmContentBuilder_ == null) {
            utmContentBuilder_ = new SingleFieldBuilderV3<>(getUtmContent(), getParentForChildren(), isClean());
            utmContent_ = null;
          }
          return utmContentBuilder_;
        }

        /**
         * Same lazy hand-over as getUtmContentFieldBuilder, for utmDataSource.
         */
        public final SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getUtmDataSourceFieldBuilder() {
          if (utmDataSourceBuilder_ == null) {
            utmDataSourceBuilder_ = new SingleFieldBuilderV3<>(getUtmDataSource(), getParentForChildren(), isClean());
            utmDataSource_ = null;
          }
          return utmDataSourceBuilder_;
        }

        /**
         * Binds the reflection accessors to SsoOptions and its Builder on first use;
         * descriptor-based calls such as clearField rely on this table.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
          return getSsoOptionsFieldAccessorTable().ensureFieldAccessorsInitialized(
              SsoOptions.class, SsoOptions.Builder.class
          );
        }

        /**
         * Same lazy hand-over for utmMedium; after the first call, setUtmMedium and mergeUtmMedium
         * go through the returned builder.
         */
        public final SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getUtmMediumFieldBuilder() {
          if (utmMediumBuilder_ == null) {
            utmMediumBuilder_ = new SingleFieldBuilderV3<>(getUtmMedium(), getParentForChildren(), isClean());
            utmMedium_ = null;
          }
          return utmMediumBuilder_;
        }

        /**
         * Same lazy hand-over for utmSource.
         */
        public final SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getUtmSourceFieldBuilder() {
          if (utmSourceBuilder_ == null) {
            utmSourceBuilder_ = new SingleFieldBuilderV3<>(getUtmSource(), getParentForChildren(), isClean());
            utmSource_ = null;
          }
          return utmSourceBuilder_;
        }

        /**
         * Same lazy hand-over for utmTerm; getUtmTermBuilder reaches it through this method.
         */
        public final SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getUtmTermFieldBuilder() {
          if (utmTermBuilder_ == null) {
            utmTermBuilder_ = new SingleFieldBuilderV3<>(getUtmTerm(), getParentForChildren(), isClean());
            utmTerm_ = null;
          }
          return utmTermBuilder_;
        }

        /**
         * Merges into the existing value instead of replacing it. With StringValue's proto3 rules,
         * a non-empty incoming value wins: existing "a" merged with "b" gives "b", but merged with
         * "" stays "a". With nothing set, the incoming message is stored as is.
         */
        public SsoOptions.Builder mergeCqmTriggerAgent(StringValue value) {
          if (cqmTriggerAgentBuilder_ == null) {
            if (cqmTriggerAgent_ != null) {
              // buildPartial is enough here because StringValue has no required fields to check.
              cqmTriggerAgent_ = StringValue.newBuilder(cqmTriggerAgent_).mergeFrom(value).buildPartial();
            } else {
              cqmTriggerAgent_ = value;
            }
            // Only the plain-slot path calls onChanged itself; in builder mode the field builder
            // notifies this builder through its parent link.
            onChanged();
          } else {
            cqmTriggerAgentBuilder_.mergeFrom(value);
          }
          return this;
        }

        /**
         * Same merge rules as mergeCqmTriggerAgent, applied to cqmTriggerLocation.
         */
        public SsoOptions.Builder mergeCqmTriggerLocation(StringValue value) {
          if (cqmTriggerLocationBuilder_ == null) {
            if (cqmTriggerLocation_ != null) {
              cqmTriggerLocation_ = StringValue.newBuilder(cqmTriggerLocation_).mergeFrom(value).buildPartial();
            } else {
              cqmTriggerLocation_ = value;
            }
            onChanged();
          } else {
            cqmTriggerLocationBuilder_.mergeFrom(value);
          }
          return this;
        }

        /**
         * Same merge rules for regcodeOrigin: a non-empty incoming string replaces the stored one.
         */
        public SsoOptions.Builder mergeRegcodeOrigin(StringValue value) {
          if (regcodeOriginBuilder_ == null) {
            if (regcodeOrigin_ != null) {
              regcodeOrigin_ = StringValue.newBuilder(regcodeOrigin_).mergeFrom(value).buildPartial();
            } else {
              regcodeOrigin_ = value;
            }
            onChanged();
          } else {
            regcodeOriginBuilder_.mergeFrom(value);
          }
          return this;
        }

        /**
         * Same merge rules for registrationCallbackUrl.
         */
        public SsoOptions.Builder mergeRegistrationCallbackUrl(StringValue value) {
          if (registrationCallbackUrlBuilder_ == null) {
            if (registrationCallbackUrl_ != null) {
              registrationCallbackUrl_ = StringValue.newBuilder(registrationCallbackUrl_).mergeFrom(value).buildPartial();
            } else {
              registrationCallbackUrl_ = value;
            }
            onChanged();
          } else {
            registrationCallbackUrlBuilder_.mergeFrom(value);
          }
          return this;
        }

        /**
         * Same merge rules for requestorId; in builder mode the merge goes to requestorIdBuilder_.
         */
        public SsoOptions.Builder mergeRequestorId(StringValue value) {
          if (requestorIdBuilder_ == null) {
            if (requestorId_ != null) {
              requestorId_ = StringValue.newBuilder(requestorId_).mergeFrom(value).buildPartial();
            } else {
              requestorId_ = value;
            }
            onChanged();
          } else {
            requestorIdBuilder_.mergeFrom(value);
          }
          return this;
        }

        /**
         * Same merge rules for requestorType.
         */
        public SsoOptions.Builder mergeRequestorType(StringValue value) {
          if (requestorTypeBuilder_ == null) {
            if (requestorType_ != null) {
              requestorType_ = StringValue.newBuilder(requestorType_).mergeFrom(value).buildPartial();
            } else {
              requestorType_ = value;
            }
            onChanged();
          } else {
            requestorTypeBuilder_.mergeFrom(value);
          }
          return this;
        }

        /**
         * Same merge rules for utmCampaign.
         */
        public SsoOptions.Builder mergeUtmCampaign(StringValue value) {
          if (utmCampaignBuilder_ == null) {
            if (utmCampaign_ != null) {
              utmCampaign_ = StringValue.newBuilder(utmCampaign_).mergeFrom(value).buildPartial();
            } else {
              utmCampaign_ = value;
            }
            onChanged();
          } else {
            utmCampaignBuilder_.mergeFrom(value);
          }
          return this;
        }

        /**
         * Same merge rules for utmContent; after getUtmContentFieldBuilder has run, this takes the
         * builder branch.
         */
        public SsoOptions.Builder mergeUtmContent(StringValue value) {
          if (utmContentBuilder_ == null) {
            if (utmContent_ != null) {
              utmContent_ = StringValue.newBuilder(utmContent_).mergeFrom(value).buildPartial();
            } else {
              utmContent_ = value;
            }
            onChanged();
          } else {
            utmContentBuilder_.mergeFrom(value);
          }
          return this;
        }

        /**
         * Same merge rules for utmDataSource.
         */
        public SsoOptions.Builder mergeUtmDataSource(StringValue value) {
          if (utmDataSourceBuilder_ == null) {
            if (utmDataSource_ != null) {
              utmDataSource_ = StringValue.newBuilder(utmDataSource_).mergeFrom(value).buildPartial();
            } else {
              utmDataSource_ = value;
            }
            onChanged();
          } else {
            utmDataSourceBuilder_.mergeFrom(value);
          }
          return this;
        }

        /**
         * Same merge rules for utmMedium.
         */
        public SsoOptions.Builder mergeUtmMedium(StringValue value) {
          if (utmMediumBuilder_ == null) {
            if (utmMedium_ != null) {
              utmMedium_ = StringValue.newBuilder(utmMedium_).mergeFrom(value).buildPartial();
            } else {
              utmMedium_ = value;
            }
            onChanged();
          } else {
            utmMediumBuilder_.mergeFrom(value);
          }
          return this;
        }

        /**
         * Same merge rules for utmSource.
         */
        public SsoOptions.Builder mergeUtmSource(StringValue value) {
          if (utmSourceBuilder_ == null) {
            if (utmSource_ != null) {
              utmSource_ = StringValue.newBuilder(utmSource_).mergeFrom(value).buildPartial();
            } else {
              utmSource_ = value;
            }
            onChanged();
          } else {
            utmSourceBuilder_.mergeFrom(value);
          }
          return this;
        }

        /**
         * Same merge rules for utmTerm; once getUtmTermBuilder has been called, the merge applies
         * to the nested builder the caller holds.
         */
        public SsoOptions.Builder mergeUtmTerm(StringValue value) {
          if (utmTermBuilder_ == null) {
            if (utmTerm_ != null) {
              utmTerm_ = StringValue.newBuilder(utmTerm_).mergeFrom(value).buildPartial();
            } else {
              utmTerm_ = value;
            }
            onChanged();
          } else {
            utmTermBuilder_.mergeFrom(value);
          }
          return this;
        }

        /**
         * Replaces the whole value. On the plain-slot path a null argument fails at once with a
         * NullPointerException, before any state changes.
         */
        public SsoOptions.Builder setCqmTriggerAgent(StringValue value) {
          if (cqmTriggerAgentBuilder_ == null) {
            Objects.requireNonNull(value);
            cqmTriggerAgent_ = value;
            onChanged();
          } else {
            cqmTriggerAgentBuilder_.setMessage(value);
          }
          return this;
        }

        /**
         * Replacing setter for cqmTriggerLocation, with the same null rejection on the plain-slot
         * path.
         */
        public SsoOptions.Builder setCqmTriggerLocation(StringValue value) {
          if (cqmTriggerLocationBuilder_ == null) {
            Objects.requireNonNull(value);
            cqmTriggerLocation_ = value;
            onChanged();
          } else {
            cqmTriggerLocationBuilder_.setMessage(value);
          }
          return this;
        }

        /**
         * Booleans have no nested builder, so the value is stored directly and the change is
         * reported through onChanged.
         */
        public SsoOptions.Builder setIsOneappUser(boolean value) {
          isOneappUser_ = value;
          onChanged();
          return this;
        }

        /**
         * Replacing setter for regcodeOrigin; in builder mode setMessage replaces the builder's
         * content.
         */
        public SsoOptions.Builder setRegcodeOrigin(StringValue value) {
          if (regcodeOriginBuilder_ == null) {
            Objects.requireNonNull(value);
            regcodeOrigin_ = value;
            onChanged();
          } else {
            regcodeOriginBuilder_.setMessage(value);
          }
          return this;
        }

        /**
         * Replacing setter for registrationCallbackUrl.
         */
        public SsoOptions.Builder setRegistrationCallbackUrl(StringValue value) {
          if (registrationCallbackUrlBuilder_ == null) {
            Objects.requireNonNull(value);
            registrationCallbackUrl_ = value;
            onChanged();
          } else {
            registrationCallbackUrlBuilder_.setMessage(value);
          }
          return this;
        }

        /**
         * Replacing setter for requestorId.
         */
        public SsoOptions.Builder setRequestorId(StringValue value) {
          if (requestorIdBuilder_ == null) {
            Objects.requireNonNull(value);
            requestorId_ = value;
            onChanged();
          } else {
            requestorIdBuilder_.setMessage(value);
          }
          return this;
        }

        /**
         * Replacing setter for requestorType.
         */
        public SsoOptions.Builder setRequestorType(StringValue value) {
          if (requestorTypeBuilder_ == null) {
            Objects.requireNonNull(value);
            requestorType_ = value;
            onChanged();
          } else {
            requestorTypeBuilder_.setMessage(value);
          }
          return this;
        }

        /**
         * Direct boolean store; setting false cannot be told apart from never setting it.
         */
        public SsoOptions.Builder setSkipPiiLookup(boolean value) {
          skipPiiLookup_ = value;
          onChanged();
          return this;
        }

        /**
         * Direct boolean store for suppressRegFlow.
         */
        public SsoOptions.Builder setSuppressRegFlow(boolean value) {
          suppressRegFlow_ = value;
          onChanged();
          return this;
        }

        /**
         * Replacing setter for utmCampaign.
         */
        public SsoOptions.Builder setUtmCampaign(StringValue value) {
          if (utmCampaignBuilder_ == null) {
            Objects.requireNonNull(value);
            utmCampaign_ = value;
            onChanged();
          } else {
            utmCampaignBuilder_.setMessage(value);
          }
          return this;
        }

        /**
         * Replacing setter for utmContent.
         */
        public SsoOptions.Builder setUtmContent(StringValue value) {
          if (utmContentBuilder_ == null) {
            Objects.requireNonNull(value);
            utmContent_ = value;
            onChanged();
          } else {
            utmContentBuilder_.setMessage(value);
          }
          return this;
        }

        /**
         * Replacing setter for utmDataSource.
         */
        public SsoOptions.Builder setUtmDataSource(StringValue value) {
          if (utmDataSourceBuilder_ == null) {
            Objects.requireNonNull(value);
            utmDataSource_ = value;
            onChanged();
          } else {
            utmDataSourceBuilder_.setMessage(value);
          }
          return this;
        }

        /**
         * Replacing setter for utmMedium.
         */
        public SsoOptions.Builder setUtmMedium(StringValue value) {
          if (utmMediumBuilder_ == null) {
            Objects.requireNonNull(value);
            utmMedium_ = value;
            onChanged();
          } else {
            utmMediumBuilder_.setMessage(value);
          }
          return this;
        }

        /**
         * Replacing setter for utmSource.
         */
        public SsoOptions.Builder setUtmSource(StringValue value) {
          if (utmSourceBuilder_ == null) {
            Objects.requireNonNull(value);
            utmSource_ = value;
            onChanged();
          } else {
            utmSourceBuilder_.setMessage(value);
          }
          return this;
        }

        /**
         * Replacing setter for utmTerm.
         */
        public SsoOptions.Builder setUtmTerm(StringValue value) {
          if (utmTermBuilder_ == null) {
            Objects.requireNonNull(value);
            utmTerm_ = value;
            onChanged();
          } else {
            utmTermBuilder_.setMessage(value);
          }
          return this;
        }

        /**
         * Starts with all wrapped fields null and all flags false, so a build with no setter calls
         * matches the default instance's field values.
         */
        public Builder() {
          SsoOptions.alwaysUseFieldBuilders();
        }

        /**
         * Hands descriptor-based appends to the base builder, which finds the field through
         * internalGetFieldAccessorTable.
         */
        @Override
        public SsoOptions.Builder addRepeatedField(
            Descriptors.FieldDescriptor field, Object value) {
          return super.addRepeatedField(field, value);
        }

        /**
         * Fails with an UninitializedMessageException when the built message reports itself
         * uninitialized; buildPartial returns the same message without that check.
         */
        @Override
        public SsoOptions build() {
          SsoOptions result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies each field from whichever slot is active: the plain value when no field builder
         * exists, otherwise the field builder's built message. Unset wrapped fields stay null in
         * the result.
         */
        @Override
        public SsoOptions buildPartial() {
          // The builder-taking constructor creates the instance; every field is then assigned
          // below, so the result does not depend on defaults set there.
          SsoOptions result = new SsoOptions(this);
          if (requestorTypeBuilder_ == null) {
            result.requestorType_ = requestorType_;
          } else {
            result.requestorType_ = requestorTypeBuilder_.build();
          }
          if (requestorIdBuilder_ == null) {
            result.requestorId_ = requestorId_;
          } else {
            result.requestorId_ = requestorIdBuilder_.build();
          }
          // Booleans have a single slot and are copied directly.
          result.suppressRegFlow_ = suppressRegFlow_;
          result.isOneappUser_ = isOneappUser_;
          if (registrationCallbackUrlBuilder_ == null) {
            result.registrationCallbackUrl_ = registrationCallbackUrl_;
          } else {
            result.registrationCallbackUrl_ = registrationCallbackUrlBuilder_.build();
          }
          if (utmDataSourceBuilder_ == null) {
            result.utmDataSource_ = utmDataSource_;
          } else {
            result.utmDataSource_ = utmDataSourceBuilder_.build();
          }
          if (utmSourceBuilder_ == null) {
            result.utmSource_ = utmSource_;
          } else {
            result.utmSource_ = utmSourceBuilder_.build();
          }
          if (utmContentBuilder_ == null) {
            result.utmContent_ = utmContent_;
          } else {
            result.utmContent_ = utmContentBuilder_.build();
          }
          if (utmMediumBuilder_ == null) {
            result.utmMedium_ = utmMedium_;
          } else {
            result.utmMedium_ = utmMediumBuilder_.build();
          }
          if (utmTermBuilder_ == null) {
            result.utmTerm_ = utmTerm_;
          } else {
            result.utmTerm_ = utmTermBuilder_.build();
          }
          if (utmCampaignBuilder_ == null) {
            result.utmCampaign_ = utmCampaign_;
          } else {
            result.utmCampaign_ = utmCampaignBuilder_.build();
          }
          if (regcodeOriginBuilder_ == null) {
            result.regcodeOrigin_ = regcodeOrigin_;
          } else {
            result.regcodeOrigin_ = regcodeOriginBuilder_.build();
          }
          if (cqmTriggerLocationBuilder_ == null) {
            result.cqmTriggerLocation_ = cqmTriggerLocation_;
          } else {
            result.cqmTriggerLocation_ = cqmTriggerLocationBuilder_.build();
          }
          if (cqmTriggerAgentBuilder_ == null) {
            result.cqmTriggerAgent_ = cqmTriggerAgent_;
          } else {
            result.cqmTriggerAgent_ = cqmTriggerAgentBuilder_.build();
          }
          result.skipPiiLookup_ = skipPiiLookup_;
          // onBuilt runs after all fields are copied, so a change made after this build notifies
          // the parent again.
          onBuilt();
          return result;
        }

        /**
         * Reflective clear by descriptor, handled by the base builder through the accessor table.
         */
        @Override
        public SsoOptions.Builder clearField(Descriptors.FieldDescriptor field) {
          return super.clearField(field);
        }
      }
    }
  }
}

/*
 * Defines the protobuf message classes for a request that routes an external user into enrollment,
 * together with the nested SsoOptions message and its builder. The outer class holds the
 * descriptors and reflection accessor tables that GeneratedMessageV3 uses to reach each field by
 * descriptor. Each message parses through its static PARSER, which hands the stream and extension
 * registry to a constructor. A StringValue wrapper field held as null counts as unset, and its
 * getter substitutes the shared default instance so that callers never see null. In the builder,
 * each wrapper field lives either in a plain field or in a lazily created SingleFieldBuilderV3,
 * and only one of the two is active at a time.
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

/**
 * Holder class only: it has no instance state and serves as the namespace for the generated
 * message types and their shared static descriptor data.
 */
public final class RouteExternalUsers {
    /**
     * Maps the request message's descriptor fields to its generated accessors, so that reflective
     * calls such as getField reach the same values as the typed getters.
     */
    public static final GeneratedMessageV3.FieldAccessorTable requestFieldAccessorTable;
    /**
     * Descriptor of the nested SsoOptions message, which its accessor table and reflective access
     * use to list the fields and their numbers.
     */
    public static final Descriptors.Descriptor ssoOptionsDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable ssoOptionsFieldAccessorTable;
    /**
     * Descriptor of the response message, kept alongside the request descriptors so that both
     * sides of the call share this namespace.
     */
    public static final Descriptors.Descriptor responseDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable responseFieldAccessorTable;

    /**
     * Immutable request message; after construction its fields are only read, and any change goes
     * through a builder that produces a new instance.
     */
    public static final class RouteExternalUserRequest extends GeneratedMessageV3 implements RouteExternalUserRequestOrBuilder {
        /**
         * Shared empty instance; the getters on a nested message fall back to instances like this
         * one when the field is unset, so it must never be mutated.
         */
        public static final RouteExternalUserRequest DEFAULT_INSTANCE = new RouteExternalUserRequest();
        /**
         * Parses without checking initialization, which is what the parsePartialFrom contract
         * allows; callers that need a complete message check it after parsing.
         */
        public static final Parser<RouteExternalUserRequest> PARSER = new AbstractParser<RouteExternalUserRequest>() {
            @java.lang.Override
            public RouteExternalUserRequest parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws InvalidProtocolBufferException {
                // All field decoding happens in the stream constructor, so the parser object
                // itself carries no state and one instance can be shared across threads.
                return new RouteExternalUserRequest(stream, lite);
            }
        };
        /**
         * Starts at -1, which the generated isInitialized convention reads as not yet computed;
         * later calls store the result so that the check is not repeated.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Typed Object and marked volatile, the shape generated code uses for a string field that
         * can be held either as a String or as raw bytes until it is first read.
         */
        public volatile Object memberId;
        /**
         * Presence bits for fields that track presence through flags instead of a null reference.
         */
        public int bitField0;
        public volatile Object thankYou;
        /**
         * Repeated field; its order is the order of the entries on the wire and is kept when the
         * message is serialized again.
         */
        public List<AnswerOuterClass.Answer> answers;
        public List<TagOuterClass.Tag> tags;
        /**
         * A null reference marks this wrapper as absent, which is distinct from a present wrapper
         * that holds a default value.
         */
        public StringValue ccdaBlob;
        /**
         * Nested options message; null means the options were not sent at all.
         */
        public SsoOptions ssoOptions;
        public StringValue engagementTrigger;
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;

        /**
         * Options message for the single-sign-on route. Its wrapper fields carry presence through
         * null, while its plain boolean fields default to false and give no way to tell unset from
         * false.
         */
        public static final class SsoOptions extends GeneratedMessageV3 implements SsoOptionsOrBuilder {
            /**
             * Empty SsoOptions shared by the getters of any parent message whose options field is
             * unset.
             */
            public static final SsoOptions DEFAULT_INSTANCE = new SsoOptions();
            /**
             * Same stateless pattern as the request parser: decoding is delegated entirely to the
             * stream constructor.
             */
            public static final Parser<SsoOptions> PARSER = new AbstractParser<SsoOptions>() {
                @java.lang.Override
                public SsoOptions parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                        throws InvalidProtocolBufferException {
                    return new SsoOptions(stream, lite);
                }
            };
            /**
             * Cached result of the initialization check, with -1 meaning it has not yet been
             * computed.
             */
            public byte memoizedIsInitialized = -1;
            /**
             * Plain proto3 boolean with no presence: a value that was never sent and an explicit
             * false read the same.
             */
            public boolean skipPiiLookup;
            /**
             * Wrapper field: null means absent, and hasCqmTriggerAgent reports exactly that null
             * check.
             */
            public StringValue cqmTriggerAgent;
            public StringValue cqmTriggerLocation;
            public StringValue regcodeOrigin;
            public StringValue utmCampaign;
            public StringValue utmTerm;
            public StringValue utmMedium;
            public StringValue utmContent;
            public StringValue utmSource;
            public StringValue utmDataSource;
            public StringValue registrationCallbackUrl;
            public boolean isOneappUser;
            public boolean suppressRegFlow;
            public StringValue requestorId;
            public StringValue requestorType;

            /**
             * Returns the shared default instance when the field is unset, so a caller can chain
             * further calls without a null check. Use hasUtmMedium to tell an unset field from a
             * present default one.
             */
            @java.lang.Override
            public com.google.protobuf.StringValue getUtmMedium() {
                return utmMedium == null ? com.google.protobuf.StringValue.getDefaultInstance() : utmMedium;
            }

            /**
             * On an immutable message the message and its OrBuilder view are the same object, so
             * this just delegates to the getter.
             */
            @java.lang.Override
            public com.google.protobuf.StringValueOrBuilder getUtmMediumOrBuilder() {
                return getUtmMedium();
            }

            /**
             * Same null-to-default rule as the other wrapper getters: an unset utmSource yields
             * the default instance, and hasUtmSource returns false.
             */
            @java.lang.Override
            public com.google.protobuf.StringValue getUtmSource() {
                return utmSource == null ? com.google.protobuf.StringValue.getDefaultInstance() : utmSource;
            }

            @java.lang.Override
            public com.google.protobuf.StringValueOrBuilder getUtmSourceOrBuilder() {
                return getUtmSource();
            }

            @java.lang.Override
            public com.google.protobuf.StringValue getUtmTerm() {
                return utmTerm == null ? com.google.protobuf.StringValue.getDefaultInstance() : utmTerm;
            }

            @java.lang.Override
            public com.google.protobuf.StringValueOrBuilder getUtmTermOrBuilder() {
                return getUtmTerm();
            }

            /**
             * Presence is tracked only through the null reference, so a wrapper that was
             * explicitly set to its default value still reports true here.
             */
            @java.lang.Override
            public boolean hasCqmTriggerAgent() {
                return cqmTriggerAgent != null;
            }

            @java.lang.Override
            public boolean hasCqmTriggerLocation() {
                return cqmTriggerLocation != null;
            }

            @java.lang.Override
            public boolean hasRegcodeOrigin() {
                return regcodeOrigin != null;
            }

            /**
             * Because getRegistrationCallbackUrl never returns null, this check is the only way to
             * learn whether the field was actually sent.
             */
            @java.lang.Override
            public boolean hasRegistrationCallbackUrl() {
                return registrationCallbackUrl != null;
            }

            @java.lang.Override
            public boolean hasRequestorId() {
                return requestorId != null;
            }

            @java.lang.Override
            public boolean hasRequestorType() {
                return requestorType != null;
            }

            @java.lang.Override
            public boolean hasUtmCampaign() {
                return utmCampaign != null;
            }

            @java.lang.Override
            public boolean hasUtmContent() {
                return utmContent != null;
            }

            @java.lang.Override
            public boolean hasUtmDataSource() {
                return utmDataSource != null;
            }

            @java.lang.Override
            public boolean hasUtmMedium() {
                return utmMedium != null;
            }

            @java.lang.Override
            public boolean hasUtmSource() {
                return utmSource != null;
            }

            @java.lang.Override
            public boolean hasUtmTerm() {
                return utmTerm != null;
            }

            /**
             * Called reflectively by GeneratedMessageV3 to create a fresh empty message; the
             * parameter is only a marker type that keeps this hook separate from the public
             * constructors.
             */
            @java.lang.Override
            public java.lang.Object newInstance(
                    GeneratedMessageV3.UnusedPrivateParameter parameter) {
                return new SsoOptions();
            }

            /**
             * Mutable builder for SsoOptions. Each wrapper field has a pair: the plain value is
             * used until a nested builder is requested, after which the SingleFieldBuilderV3 holds
             * the value and the plain field stays null. Every getter and clear method checks the
             * field builder first.
             */
            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageV3.Builder<SsoOptions.Builder> implements
                    SsoOptionsOrBuilder {
                /**
                 * Plain boolean; its clear method sets it back to false and calls onChanged.
                 */
                public boolean skipPiiLookup;
                /**
                 * Active holder for requestorType only while requestorTypeFieldBuilder is null;
                 * once the field builder exists, this stays null.
                 */
                public StringValue requestorType;
                /**
                 * Created on first demand by getRequestorTypeFieldBuilder. From then on it owns
                 * the value, and getRequestorType reads its built message.
                 */
                public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> requestorTypeFieldBuilder;
                public StringValue requestorId;
                public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> requestorIdFieldBuilder;
                public boolean suppressRegFlow;
                public boolean isOneappUser;
                public StringValue registrationCallbackUrl;
                public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> registrationCallbackUrlFieldBuilder;
                public StringValue utmDataSource;
                public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> utmDataSourceFieldBuilder;
                public StringValue utmSource;
                public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> utmSourceFieldBuilder;
                public StringValue utmContent;
                public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> utmContentFieldBuilder;
                public StringValue utmMedium;
                public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> utmMediumFieldBuilder;
                public StringValue utmTerm;
                public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> utmTermFieldBuilder;
                public StringValue utmCampaign;
                public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> utmCampaignFieldBuilder;
                public StringValue regcodeOrigin;
                public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> regcodeOriginFieldBuilder;
                public StringValue cqmTriggerLocation;
                public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> cqmTriggerLocationFieldBuilder;
                public StringValue cqmTriggerAgent;
                public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> cqmTriggerAgentFieldBuilder;

                // Lazily creates the field builder from the current value; the plain value is then held by the builder.
                public final SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getCqmTriggerAgentFieldBuilder() {
                    if (cqmTriggerAgentFieldBuilder == null) {
                        // getCqmTriggerAgent runs while the field builder is still null, so the
                        // seed value comes from the plain field, or from the default instance if
                        // the field is unset. getParentForChildren lets edits made through the
                        // nested builder mark this builder as changed.
                        cqmTriggerAgentFieldBuilder = new SingleFieldBuilderV3<>(getCqmTriggerAgent(), getParentForChildren(), isClean());
                        // Nulling the plain field keeps a single source of truth; if it stayed
                        // set, getters that check the field builder first would still agree, but
                        // clear methods would leave a stale copy behind.
                        cqmTriggerAgent = null;
                    }
                    return cqmTriggerAgentFieldBuilder;
                }

                /**
                 * Same lazy switch-over as the cqmTriggerAgent field builder: seeded from the
                 * current value, after which the plain field is dropped.
                 */
                public final SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getCqmTriggerLocationFieldBuilder() {
                    if (cqmTriggerLocationFieldBuilder == null) {
                        cqmTriggerLocationFieldBuilder = new SingleFieldBuilderV3<>(getCqmTriggerLocation(), getParentForChildren(), isClean());
                        cqmTriggerLocation = null;
                    }
                    return cqmTriggerLocationFieldBuilder;
                }

                /**
                 * Lazily moves regcodeOrigin into a SingleFieldBuilderV3. Callers such as
                 * getRegcodeOriginBuilder rely on the plain field being null afterwards.
                 */
                public final SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getRegcodeOriginFieldBuilder() {
                    if (regcodeOriginFieldBuilder == null) {
                        regcodeOriginFieldBuilder = new SingleFieldBuilderV3<>(getRegcodeOrigin(), getParentForChildren(), isClean());
                        regcodeOrigin = null;
                    }
                    return regcodeOriginFieldBuilder;
                }

                /**
                 * Clears whichever holder is active. For example, after getCqmTriggerAgentBuilder
                 * has been called, the else branch runs, and getCqmTriggerAgent then returns the
                 * default instance.
                 */
                public SsoOptions.Builder clearCqmTriggerAgent() {
                    if (cqmTriggerAgentFieldBuilder == null) {
                        cqmTriggerAgent = null;
                        onChanged();
                    } else {
                        // Dropping the field builder also detaches any nested builder handed out
                        // earlier, so later edits through that nested builder no longer reach this
                        // builder.
                        cqmTriggerAgent = null;
                        cqmTriggerAgentFieldBuilder = null;
                    }
                    return this;
                }

                public SsoOptions.Builder clearCqmTriggerLocation() {
                    if (cqmTriggerLocationFieldBuilder == null) {
                        cqmTriggerLocation = null;
                        onChanged();
                    } else {
                        cqmTriggerLocation = null;
                        cqmTriggerLocationFieldBuilder = null;
                    }
                    return this;
                }

                /**
                 * Booleans have no field builder, so clearing is a direct reset to false followed
                 * by the change notification.
                 */
                public SsoOptions.Builder clearIsOneappUser() {
                    isOneappUser = false;
                    onChanged();
                    return this;
                }

                public SsoOptions.Builder clearRegcodeOrigin() {
                    if (regcodeOriginFieldBuilder == null) {
                        regcodeOrigin = null;
                        onChanged();
                    } else {
                        regcodeOrigin = null;
                        regcodeOriginFieldBuilder = null;
                    }
                    return this;
                }

                public SsoOptions.Builder clearRegistrationCallbackUrl() {
                    if (registrationCallbackUrlFieldBuilder == null) {
                        registrationCallbackUrl = null;
                        onChanged();
                    } else {
                        registrationCallbackUrl = null;
                        registrationCallbackUrlFieldBuilder = null;
                    }
                    return this;
                }

                public SsoOptions.Builder clearRequestorId() {
                    if (requestorIdFieldBuilder == null) {
                        requestorId = null;
                        onChanged();
                    } else {
                        requestorId = null;
                        requestorIdFieldBuilder = null;
                    }
                    return this;
                }

                public SsoOptions.Builder clearRequestorType() {
                    if (requestorTypeFieldBuilder == null) {
                        requestorType = null;
                        onChanged();
                    } else {
                        requestorType = null;
                        requestorTypeFieldBuilder = null;
                    }
                    return this;
                }

                /**
                 * Resets to false, which, lacking presence, is also the value an unset field reads
                 * as.
                 */
                public SsoOptions.Builder clearSkipPiiLookup() {
                    skipPiiLookup = false;
                    onChanged();
                    return this;
                }

                /**
                 * Same direct reset as the other boolean clears; no nested builder has to be
                 * detached.
                 */
                public SsoOptions.Builder clearSuppressRegFlow() {
                    suppressRegFlow = false;
                    onChanged();
                    return this;
                }

                /**
                 * Follows the same two-branch pattern as every wrapper clear: a plain value is
                 * nulled with a change notice, while an active field builder is discarded together
                 * with its value.
                 */
                public SsoOptions.Builder clearUtmCampaign() {
                    if (utmCampaignFieldBuilder == null) {
                        utmCampaign = null;
                        onChanged();
                    } else {
                        utmCampaign = null;
                        utmCampaignFieldBuilder = null;
                    }
                    return this;
                }

                public SsoOptions.Builder clearUtmContent() {
                    if (utmContentFieldBuilder == null) {
                        utmContent = null;
                        onChanged();
                    } else {
                        utmContent = null;
                        utmContentFieldBuilder = null;
                    }
                    return this;
                }

                public SsoOptions.Builder clearUtmDataSource() {
                    if (utmDataSourceFieldBuilder == null) {
                        utmDataSource = null;
                        onChanged();
                    } else {
                        utmDataSource = null;
                        utmDataSourceFieldBuilder = null;
                    }
                    return this;
                }

                public SsoOptions.Builder clearUtmMedium() {
                    if (utmMediumFieldBuilder == null) {
                        utmMedium = null;
                        onChanged();
                    } else {
                        utmMedium = null;
                        utmMediumFieldBuilder = null;
                    }
                    return this;
                }

                public SsoOptions.Builder clearUtmSource() {
                    if (utmSourceFieldBuilder == null) {
                        utmSource = null;
                        onChanged();
                    } else {
                        utmSource = null;
                        utmSourceFieldBuilder = null;
                    }
                    return this;
                }

                public SsoOptions.Builder clearUtmTerm() {
                    if (utmTermFieldBuilder == null) {
                        utmTerm = null;
                        onChanged();
                    } else {
                        utmTerm = null;
                        utmTermFieldBuilder = null;
                    }
                    return this;
                }

                /**
                 * First call switches registrationCallbackUrl to builder-held storage, and later
                 * calls return the same field builder, so nested edits accumulate in one place.
                 */
                public final SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getRegistrationCallbackUrlFieldBuilder() {
                    if (registrationCallbackUrlFieldBuilder == null) {
                        registrationCallbackUrlFieldBuilder = new SingleFieldBuilderV3<>(getRegistrationCallbackUrl(), getParentForChildren(), isClean());
                        registrationCallbackUrl = null;
                    }
                    return registrationCallbackUrlFieldBuilder;
                }

                /**
                 * Seeds from getRequestorId, then nulls the plain field; repeated calls do not
                 * reset the value.
                 */
                public final SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getRequestorIdFieldBuilder() {
                    if (requestorIdFieldBuilder == null) {
                        requestorIdFieldBuilder = new SingleFieldBuilderV3<>(getRequestorId(), getParentForChildren(), isClean());
                        requestorId = null;
                    }
                    return requestorIdFieldBuilder;
                }

                public final SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getRequestorTypeFieldBuilder() {
                    if (requestorTypeFieldBuilder == null) {
                        requestorTypeFieldBuilder = new SingleFieldBuilderV3<>(getRequestorType(), getParentForChildren(), isClean());
                        requestorType = null;
                    }
                    return requestorTypeFieldBuilder;
                }

                public final SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getUtmCampaignFieldBuilder() {
                    if (utmCampaignFieldBuilder == null) {
                        utmCampaignFieldBuilder = new SingleFieldBuilderV3<>(getUtmCampaign(), getParentForChildren(), isClean());
                        utmCampaign = null;
                    }
                    return utmCampaignFieldBuilder;
                }

                /**
                 * Reads from whichever holder is active. With no field builder and no value, the
                 * default instance is returned; with a field builder, its built message reflects
                 * any edits made through the nested builder.
                 */
                @java.lang.Override
                public StringValue getCqmTriggerAgent() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.cqmTriggerAgentFieldBuilder;
                    if (fieldBuilder == null) {
                        StringValue value = this.cqmTriggerAgent;
                        return value == null ? StringValue.getDefaultInstance() : value;
                    }
                    // getMessage builds from the nested builder when one is in use, so the result
                    // includes edits made after getCqmTriggerAgentBuilder was called.
                    return fieldBuilder.getMessage();
                }

                /**
                 * Returns a mutable nested builder. The field then counts as set even if nothing
                 * is written, because the field builder now holds at least the default value.
                 */
                public StringValue.Builder getCqmTriggerAgentBuilder() {
                    // Notifies before handing out the nested builder, since the caller is expected
                    // to mutate through it.
                    onChanged();
                    return (StringValue.Builder) getCqmTriggerAgentFieldBuilder().getBuilder();
                }

                /**
                 * Avoids building a message when a nested builder is active: the live builder view
                 * is returned instead, and it can change after this call returns.
                 */
                @java.lang.Override
                public StringValueOrBuilder getCqmTriggerAgentOrBuilder() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.cqmTriggerAgentFieldBuilder;
                    if (fieldBuilder != null) {
                        return fieldBuilder.getMessageOrBuilder();
                    }
                    StringValue value = this.cqmTriggerAgent;
                    return value == null ? StringValue.getDefaultInstance() : value;
                }

                /**
                 * Same lookup order as the other wrapper getters: the field builder if present,
                 * otherwise the plain value, otherwise the default instance.
                 */
                @java.lang.Override
                public StringValue getCqmTriggerLocation() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.cqmTriggerLocationFieldBuilder;
                    if (fieldBuilder == null) {
                        StringValue value = this.cqmTriggerLocation;
                        return value == null ? StringValue.getDefaultInstance() : value;
                    }
                    return fieldBuilder.getMessage();
                }

                /**
                 * Forces the switch to builder-held storage; afterwards, clearCqmTriggerLocation
                 * takes its else branch.
                 */
                public StringValue.Builder getCqmTriggerLocationBuilder() {
                    onChanged();
                    return (StringValue.Builder) getCqmTriggerLocationFieldBuilder().getBuilder();
                }

                /**
                 * Returns the live nested builder when one exists, otherwise the stored message or
                 * the default instance.
                 */
                @java.lang.Override
                public StringValueOrBuilder getCqmTriggerLocationOrBuilder() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.cqmTriggerLocationFieldBuilder;
                    if (fieldBuilder != null) {
                        return fieldBuilder.getMessageOrBuilder();
                    }
                    StringValue value = this.cqmTriggerLocation;
                    return value == null ? StringValue.getDefaultInstance() : value;
                }

                /**
                 * Unset and never edited yields the default instance; after
                 * getRegcodeOriginBuilder it yields whatever the nested builder currently builds.
                 */
                @java.lang.Override
                public StringValue getRegcodeOrigin() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.regcodeOriginFieldBuilder;
                    if (fieldBuilder == null) {
                        StringValue value = this.regcodeOrigin;
                        return value == null ? StringValue.getDefaultInstance() : value;
                    }
                    return fieldBuilder.getMessage();
                }

                /**
                 * Obtains the nested builder through getRegcodeOriginFieldBuilder, which moves any
                 * existing plain value into it first, so earlier content is kept.
                 */
                public StringValue.Builder getRegcodeOriginBuilder() {
                    onChanged();
                    return (StringValue.Builder) getRegcodeOriginFieldBuilder().getBuilder();
                }

                @java.lang.Override
                public StringValueOrBuilder getRegcodeOriginOrBuilder() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.regcodeOriginFieldBuilder;
                    if (fieldBuilder != null) {
                        return fieldBuilder.getMessageOrBuilder();
                    }
                    StringValue value = this.regcodeOrigin;
                    return value == null ? StringValue.getDefaultInstance() : value;
                }

                /**
                 * Never returns null, so a caller must not use a null check to detect an absent
                 * callback url.
                 */
                @java.lang.Override
                public StringValue getRegistrationCallbackUrl() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.registrationCallbackUrlFieldBuilder;
                    if (fieldBuilder == null) {
                        StringValue value = this.registrationCallbackUrl;
                        return value == null ? StringValue.getDefaultInstance() : value;
                    }
                    return fieldBuilder.getMessage();
                }

                /**
                 * Editing through the returned builder changes what getRegistrationCallbackUrl
                 * later returns, because both read the same field builder.
                 */
                public StringValue.Builder getRegistrationCallbackUrlBuilder() {
                    onChanged();
                    return (StringValue.Builder) getRegistrationCallbackUrlFieldBuilder().getBuilder();
                }

                @java.lang.Override
                public StringValueOrBuilder getRegistrationCallbackUrlOrBuilder() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.registrationCallbackUrlFieldBuilder;
                    if (fieldBuilder != null) {
                        return fieldBuilder.getMessageOrBuilder();
                    }
                    StringValue value = this.registrationCallbackUrl;
                    return value == null ? StringValue.getDefaultInstance() : value;
                }

                /**
                 * Same three-way lookup as the other wrapper getters; the field builder takes
                 * priority because the plain field is null once it exists.
                 */
                @java.lang.Override
                public StringValue getRequestorId() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.requestorIdFieldBuilder;
                    if (fieldBuilder == null) {
                        StringValue value = this.requestorId;
                        return value == null ? StringValue.getDefaultInstance() : value;
                    }
                    return fieldBuilder.getMessage();
                }

                /**
                 * Creates or reuses the requestorId field builder and exposes its mutable
                 * StringValue builder.
                 */
                public StringValue.Builder getRequestorIdBuilder() {
                    onChanged();
                    return (StringValue.Builder) getRequestorIdFieldBuilder().getBuilder();
                }

                @java.lang.Override
                public StringValueOrBuilder getRequestorIdOrBuilder() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.requestorIdFieldBuilder;
                    if (fieldBuilder != null) {
                        return fieldBuilder.getMessageOrBuilder();
                    }
                    StringValue value = this.requestorId;
                    return value == null ? StringValue.getDefaultInstance() : value;
                }

                /**
                 * Reads requestorType through the same field-builder-first rule; the unqualified
                 * name below refers to the builder's own field.
                 */
                @java.lang.Override
                public StringValue getRequestorType() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.requestorTypeFieldBuilder;
                    if (fieldBuilder == null) {
                        StringValue value = requestorType;
                        return value == null ? StringValue.getDefaultInstance() : value;
                    }
                    return fieldBuilder.getMessage();
                }

                public StringValue.Builder getRequestorTypeBuilder() {
                    onChanged();
                    return (StringValue.Builder) getRequestorTypeFieldBuilder().getBuilder();
                }

                /**
                 * Live view when builder-held, else the stored value or the default instance.
                 */
                @java.lang.Override
                public StringValueOrBuilder getRequestorTypeOrBuilder() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.requestorTypeFieldBuilder;
                    if (fieldBuilder != null) {
                        return fieldBuilder.getMessageOrBuilder();
                    }
                    StringValue value = requestorType;
                    return value == null ? StringValue.getDefaultInstance() : value;
                }

                /**
                 * Returns the utmCampaign value from the active holder, or the default instance
                 * when neither holder has one.
                 */
                @java.lang.Override
                public StringValue getUtmCampaign() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.utmCampaignFieldBuilder;
                    if (fieldBuilder == null) {
                        StringValue value = this.utmCampaign;
                        return value == null ? StringValue.getDefaultInstance() : value;
                    }
                    return fieldBuilder.getMessage();
                }

                /**
                 * After this call, utmCampaign is held only by its field builder until
                 * clearUtmCampaign drops it.
                 */
                public StringValue.Builder getUtmCampaignBuilder() {
                    onChanged();
                    return (StringValue.Builder) getUtmCampaignFieldBuilder().getBuilder();
                }

                @java.lang.Override
                public StringValueOrBuilder getUtmCampaignOrBuilder() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.utmCampaignFieldBuilder;
                    if (fieldBuilder != null) {
                        return fieldBuilder.getMessageOrBuilder();
                    }
                    StringValue value = this.utmCampaign;
                    return value == null ? StringValue.getDefaultInstance() : value;
                }

                /**
                 * Falls back to the default instance when utmContent was never set and no nested
                 * builder exists.
                 */
                @java.lang.Override
                public StringValue getUtmContent() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.utmContentFieldBuilder;
                    if (fieldBuilder == null) {
                        StringValue value = this.utmContent;
                        return value == null ? StringValue.getDefaultInstance() : value;
                    }
                    return fieldBuilder.getMessage();
                }

                /**
                 * Hands out a mutable builder for utmContent after moving the field to
                 * builder-held storage.
                 */
                public StringValue.Builder getUtmContentBuilder() {
                    onChanged();
                    return (StringValue.Builder) getUtmContentFieldBuilder().getBuilder();
                }

                @java.lang.Override
                public StringValueOrBuilder getUtmContentOrBuilder() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.utmContentFieldBuilder;
                    if (fieldBuilder != null) {
                        return fieldBuilder.getMessageOrBuilder();
                    }
                    StringValue value = this.utmContent;
                    return value == null ? StringValue.getDefaultInstance() : value;
                }

                /**
                 * Same lookup rule for utmDataSource: field builder first, then plain value, then
                 * the default instance.
                 */
                @java.lang.Override
                public StringValue getUtmDataSource() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.utmDataSourceFieldBuilder;
                    if (fieldBuilder == null) {
                        StringValue value = this.utmDataSource;
                        return value == null ? StringValue.getDefaultInstance() : value;
                    }
                    return fieldBuilder.getMessage();
                }

                /**
                 * Switches utmDataSource to builder-held storage and returns its nested builder
                 * for in-place edits.
                 */
                public StringValue.Builder getUtmDataSourceBuilder() {
                    onChanged();
                    return (StringValue.Builder) getUtmDataSourceFieldBuilder().getBuilder();
                }

                @java.lang.Override
                public StringValueOrBuilder getUtmDataSourceOrBuilder() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.utmDataSourceFieldBuilder;
                    if (fieldBuilder != null) {
                        return fieldBuilder.getMessageOrBuilder();
                    }
                    StringValue value = this.utmDataSource;
                    return value == null ? StringValue.getDefaultInstance() : value;
                }

                /**
                 * Example: on a fresh builder both holders are null, so the default instance comes
                 * back; once getUtmMediumBuilder has been called, the result is built from that
                 * nested builder.
                 */
                @java.lang.Override
                public StringValue getUtmMedium() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.utmMediumFieldBuilder;
                    if (fieldBuilder == null) {
                        StringValue value = this.utmMedium;
                        return value == null ? StringValue.getDefaultInstance() : value;
                    }
                    return fieldBuilder.getMessage();
                }

                /**
                 * Marks the builder changed, then returns the nested builder for utmMedium,
                 * creating it from the current value on first use.
                 */
                public StringValue.Builder getUtmMediumBuilder() {
                    onChanged();
                    return (StringValue.Builder) getUtmMediumFieldBuilder().getBuilder();
                }

                /**
                 * Avoids a build step by returning the live nested builder when utmMedium is
                 * builder-held.
                 */
                @java.lang.Override
                public StringValueOrBuilder getUtmMediumOrBuilder() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.utmMediumFieldBuilder;
                    if (fieldBuilder != null) {
                        return fieldBuilder.getMessageOrBuilder();
                    }
                    StringValue value = this.utmMedium;
                    return value == null ? StringValue.getDefaultInstance() : value;
                }

                /**
                 * Reads utmSource from the active holder; with neither set, the shared default
                 * instance is returned rather than null.
                 */
                @java.lang.Override
                public StringValue getUtmSource() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.utmSourceFieldBuilder;
                    if (fieldBuilder == null) {
                        StringValue value = this.utmSource;
                        return value == null ? StringValue.getDefaultInstance() : value;
                    }
                    return fieldBuilder.getMessage();
                }

                /**
                 * Returns a mutable utmSource builder; anything written to it is visible through
                 * getUtmSource without a separate set call.
                 */
                public StringValue.Builder getUtmSourceBuilder() {
                    onChanged();
                    return (StringValue.Builder) getUtmSourceFieldBuilder().getBuilder();
                }

                /**
                 * Returns the current utmSource as a read-only view. If a nested builder is
                 * active, the view stays live and reflects later edits.
                 */
                @java.lang.Override
                public StringValueOrBuilder getUtmSourceOrBuilder() {
                    SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> fieldBuilder = this.utmSourceFieldBuilder;
                    if (fieldBuilder != null) {
                        return fieldBuilder.getMessageOrBuilder();
                    }
                    StringValue value = this.utmSource;
                    return value == null ? StringValue.getDefaultInstance() : value;
                }
            }
        }
    }
}

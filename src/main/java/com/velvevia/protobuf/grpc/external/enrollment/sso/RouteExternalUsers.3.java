/*
 * Defines a protobuf message that carries a routing outcome. It holds decision and reason enums
 * kept as raw ints, optional StringValue tracking id and client code, an optional ProtocolVersion
 * sub-message, and a oneof holding either a registration access code (field 5) or a second string
 * (field 6). Callers fill a Builder, and its buildPartial copies every field into a fresh message;
 * build also checks isInitialized. Each sub-message field is held either as a plain value or
 * inside a lazily created SingleFieldBuilderV3, and every accessor checks the field builder first.
 * Parsing goes through PARSER, and the Builder's stream mergeFrom still merges whatever was read
 * when parsing fails.
 */
package com.velvevia.protobuf.grpc.external.enrollment.sso;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class RouteExternalUsers {
    /**
     * Taken as index 0 of the file's message types, so it depends on the order of declarations in
     * the schema; reordering the messages there changes which type this names.
     */
    public static final Descriptors.Descriptor firstMessageDescriptor = getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable firstMessageFieldAccessorTable;
    public static final Descriptors.Descriptor secondMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable secondMessageFieldAccessorTable;
    public static final Descriptors.Descriptor thirdMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable thirdMessageFieldAccessorTable;

    /**
     * Response message whose fields are filled either by Builder.buildPartial or by the stream
     * constructor that PARSER calls; the no-argument instance is the all-default value.
     */
    public  static final class RouteExternalUserResponse extends
            GeneratedMessageV3 implements
            RouteExternalUserResponseOrBuilder {
        /**
         * Shared all-default instance; the typed mergeFrom compares against it by reference and
         * returns at once when it matches.
         */
        public static final RouteExternalUserResponse DEFAULT_INSTANCE = new RouteExternalUserResponse();

        /**
         * Parser used by the Builder's stream mergeFrom; parsePartialFrom does not verify
         * initialization and only delegates to the stream constructor.
         */
        public static final Parser<RouteExternalUserResponse>
                PARSER = new AbstractParser<RouteExternalUserResponse>() {
            @Override
            public RouteExternalUserResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // The Builder's stream mergeFrom catches InvalidProtocolBufferException thrown
                // from here and still merges the unfinished message the exception carries.
                return new RouteExternalUserResponse(input, extensionRegistry);
            }
        };

        /**
         * Number of the oneof case currently set: 0 for none, 5 or 6 for the two string cases;
         * responseValue only has meaning while this is non-zero.
         */
        public int responseCase_ = 0;
        /**
         * Cached isInitialized result, where -1 means not yet computed.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Raw enum number, kept as an int so that numbers with no matching constant survive a
         * round trip instead of being lost.
         */
        public int decision_;
        public int reason_;
        /**
         * Null means the field is absent, which differs from a present StringValue whose string is
         * empty; presence checks test for null.
         */
        public com.google.protobuf.StringValue clientCode_;
        // Value of the oneof field selected by responseCase_, held as a String or a ByteString.
        public java.lang.Object responseValue;
        public com.google.protobuf.StringValue trackingId_;
        /**
         * Null when absent; readers get the ProtocolVersion default instance instead of null.
         */
        public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;

        /**
         * Maps the oneof's field numbers to cases; getNumber returns the field number, and 0 means
         * no case is set.
         */
        public enum ResponseCase
                implements com.google.protobuf.Internal.EnumLite,
                AbstractMessageLite.InternalOneOfEnum {
            REGISTRATION_ACCESS_CODE(5),
            VELVEVIA_UUID(6),
            RESPONSE_NOT_SET(0);
            private final int value;
            private ResponseCase(int value) {
                this.value = value;
            }
            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ResponseCase valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null for any number other than 5, 6 or 0, so forNumber(7) is null;
             * getResponseCase passes responseCase_ straight in, and the setters, clear and
             * mergeFrom only ever store 0, 5 or 6 there.
             */
            public static ResponseCase forNumber(int value) {
                switch (value) {
                    case 5: return REGISTRATION_ACCESS_CODE;
                    case 6: return VELVEVIA_UUID;
                    case 0: return RESPONSE_NOT_SET;
                    default: return null;
                }
            }

            @Override
            public int getNumber() {
                return this.value;
            }
        };

        /**
         * Mutable accumulator for RouteExternalUserResponse; setters call onChanged so an attached
         * parent builder learns that its cached child must be rebuilt.
         */
        public  static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                RouteExternalUserResponseOrBuilder {
            /**
             * The static and instance descriptor lookups both return the response descriptor, so
             * reflective setField and clearField resolve against the same schema as the typed
             * setters.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return RouteExternalUsers.getResponseDescriptor();
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return RouteExternalUsers.getResponseDescriptor();
            }

            /**
             * ensureFieldAccessorsInitialized binds the table to the message and builder classes
             * on first use; the reflective accessors inherited from GeneratedMessageV3.Builder go
             * through this table.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return RouteExternalUsers.getResponseFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                RouteExternalUserResponse.class, Builder.class);
            }

            /**
             * Standalone builder that has no parent to notify when it changes.
             */
            public Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Nested form: the parent passed here is notified through onChanged when this builder
             * is modified, so an enclosing builder can refresh the child it holds.
             */
            public Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * The returned flag is discarded, so field builders for the sub-message fields are
             * still created lazily by the get...FieldBuilder methods.
             */
            public final void maybeForceBuilderInitialization() {
                RouteExternalUserResponse.shouldAlwaysUseFieldBuilders();
            }
            @Override
            public Builder clear() {
                super.clear();
                // Both branches null the value; the else branch also drops the field builder,
                // which is what makes hasProtocolVersion false again.
                if (protocolVersionBuilder_ == null) {
                    protocolVersion_ = null;
                } else {
                    protocolVersion_ = null;
                    protocolVersionBuilder_ = null;
                }
                // Enums go back to 0, the default number, which is also the value mergeFrom treats
                // as unset.
                decision_ = 0;

                reason_ = 0;

                if (trackingIdBuilder_ == null) {
                    trackingId_ = null;
                } else {
                    trackingId_ = null;
                    trackingIdBuilder_ = null;
                }
                if (clientCodeBuilder_ == null) {
                    clientCode_ = null;
                } else {
                    clientCode_ = null;
                    clientCodeBuilder_ = null;
                }
                // Case and value are reset together so that no stale value is left behind under
                // case 0.
                responseCase_ = 0;
                responseValue = null;
                return this;
            }

            @Override
            public RouteExternalUserResponse getDefaultInstanceForType() {
                return RouteExternalUserResponse.getDefaultInstance();
            }

            @Override
            public RouteExternalUserResponse build() {
                RouteExternalUserResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public RouteExternalUserResponse buildPartial() {
                RouteExternalUserResponse result = new RouteExternalUserResponse(this);
                if (protocolVersionBuilder_ == null) {
                    result.protocolVersion_ = protocolVersion_;
                } else {
                    result.protocolVersion_ = protocolVersionBuilder_.build();
                }
                result.decision_ = decision_;
                result.reason_ = reason_;
                if (trackingIdBuilder_ == null) {
                    result.trackingId_ = trackingId_;
                } else {
                    result.trackingId_ = trackingIdBuilder_.build();
                }
                // The oneof value is copied only for cases 5 and 6, so under case 0 the result
                // keeps a null responseValue; the same object is shared, not converted between
                // String and ByteString.
                if (responseCase_ == 5) {
                    result.responseValue = responseValue;
                }
                if (responseCase_ == 6) {
                    result.responseValue = responseValue;
                }
                if (clientCodeBuilder_ == null) {
                    result.clientCode_ = clientCode_;
                } else {
                    result.clientCode_ = clientCodeBuilder_.build();
                }
                // Copied unconditionally, so the result's case always matches the value copied
                // above.
                result.responseCase_ = responseCase_;
                // onBuilt marks this builder clean, so the next setter's onChanged notifies the
                // parent again.
                onBuilt();
                return result;
            }

            /**
             * These overrides only narrow the return type to Builder so that calls can be chained;
             * the behaviour is the superclass's.
             */
            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof RouteExternalUserResponse) {
                    return mergeFrom((RouteExternalUserResponse)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges with proto3 rules: an enum is taken from other only when it is non-zero, a
             * sub-message is merged recursively only when present, and a set oneof replaces
             * whatever case this builder held. For example, with this decision 2 and other
             * decision 0, the decision stays 2.
             */
            public Builder mergeFrom(RouteExternalUserResponse other) {
                // The reference match skips everything, including the unknown-field merge and
                // onChanged.
                if (other == RouteExternalUserResponse.getDefaultInstance()) return this;
                if (other.hasProtocolVersion()) {
                    mergeProtocolVersion(other.getProtocolVersion());
                }
                // Zero is the enum default and cannot be told apart from unset, so a zero in other
                // never overwrites a value here.
                if (other.decision_ != 0) {
                    setDecisionValue(other.getDecisionValue());
                }
                if (other.reason_ != 0) {
                    setReasonValue(other.getReasonValue());
                }
                if (other.hasTrackingId()) {
                    mergeTrackingId(other.getTrackingId());
                }
                if (other.hasClientCode()) {
                    mergeClientCode(other.getClientCode());
                }
                // The oneof is replaced, not merged: if this held case 5 and other holds case 6,
                // the result holds only case 6, with other's value object.
                switch (other.getResponseCase()) {
                    case REGISTRATION_ACCESS_CODE: {
                        responseCase_ = 5;
                        responseValue = other.responseValue;
                        onChanged();
                        break;
                    }
                    case VELVEVIA_UUID: {
                        responseCase_ = 6;
                        responseValue = other.responseValue;
                        onChanged();
                        break;
                    }
                    // An unset oneof in other leaves this builder's case and value untouched.
                    case RESPONSE_NOT_SET: {
                        break;
                    }
                }
                // Unknown fields from other are added, so data that this schema version does not
                // describe is kept through the merge.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                RouteExternalUserResponse parsedMessage = null;
                try {
                    parsedMessage = (RouteExternalUserResponse) RouteExternalUserResponse.getDefaultParser()
                            .parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (RouteExternalUserResponse) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the stream caused
                    // the failure, otherwise the protocol exception itself.
                    throw e.unwrapIOException();
                } finally {
                    // parsedMessage stays null when the failure carried no unfinished message;
                    // nothing is merged in that case.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * The builder's own oneof case number, kept at 0, 5 or 6 by the setters, clear methods
             * and mergeFrom.
             */
            public int responseCase_ = 0;
            // Value of the oneof field selected by responseCase_, held as a String or a ByteString.
            public java.lang.Object responseValue;
            /**
             * Would return null if responseCase_ held a number outside 0, 5 and 6, because
             * forNumber maps unknown numbers to null.
             */
            @Override
            public ResponseCase
            getResponseCase() {
                return ResponseCase.forNumber(
                        responseCase_);
            }

            /**
             * Clears whichever case is set; unlike the per-case clear methods, it does not check
             * which case is active.
             */
            public Builder clearResponse() {
                responseCase_ = 0;
                responseValue = null;
                onChanged();
                return this;
            }


            /**
             * Plain value of the sub-message; it is nulled once protocolVersionBuilder_ exists,
             * and from then on the field builder owns the value.
             */
            public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
            /**
             * Created on demand by getProtocolVersionFieldBuilder; while it is non-null, every
             * accessor reads and writes through it instead of protocolVersion_.
             */
            public com.google.protobuf.SingleFieldBuilderV3<
                    com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder_;
            @Override
            public boolean hasProtocolVersion() {
                // True as soon as a field builder exists, even if nothing was set in it, because
                // asking for the builder counts as touching the field.
                return protocolVersionBuilder_ != null || protocolVersion_ != null;
            }
            @Override
            public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
                if (protocolVersionBuilder_ == null) {
                    // An absent field reads as the ProtocolVersion default instance, never null;
                    // use hasProtocolVersion to tell absent from default.
                    return protocolVersion_ == null ? com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
                } else {
                    return protocolVersionBuilder_.getMessage();
                }
            }
            /**
             * The null check guards only the plain branch; the other branch hands value straight
             * to the field builder's setMessage.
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
             * builderForValue is built at once, so later edits to that builder are not reflected
             * in this field.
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
             * If a value is already present, fields set in value override the matching fields of
             * the existing message through a fresh builder; if absent, value is adopted as it is.
             * For example, existing with field A set merged with value having field B set gives a
             * message with both.
             */
            public Builder mergeProtocolVersion(com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion value) {
                if (protocolVersionBuilder_ == null) {
                    if (protocolVersion_ != null) {
                        protocolVersion_ =
                                com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.newBuilder(protocolVersion_).mergeFrom(value).buildPartial();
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
             * Dropping the field builder also detaches any ProtocolVersion.Builder handed out
             * earlier, so edits made to it no longer reach this message.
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
             * Switches the field to builder mode and returns a live nested builder whose edits
             * appear in the next buildPartial; after this call hasProtocolVersion is true even if
             * nothing is set.
             */
            public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {

                onChanged();
                return getProtocolVersionFieldBuilder().getBuilder();
            }
            /**
             * Returns the field builder's live view when one exists, which avoids a build;
             * otherwise the stored message or the default instance.
             */
            @Override
            public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
                if (protocolVersionBuilder_ != null) {
                    return protocolVersionBuilder_.getMessageOrBuilder();
                } else {
                    return protocolVersion_ == null ?
                            com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
                }
            }
            // Creates the nested field builder on first use and moves the plain value into it.
            public final com.google.protobuf.SingleFieldBuilderV3<
                    com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
            getProtocolVersionFieldBuilder() {
                // Seeds the field builder with the current value, or the default instance when
                // absent, plus this builder's clean state, then nulls the plain value so that only
                // one copy is authoritative.
                if (protocolVersionBuilder_ == null) {
                    protocolVersionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion.Builder, com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder>(
                            getProtocolVersion(),
                            getParentForChildren(),
                            isClean());
                    protocolVersion_ = null;
                }
                return protocolVersionBuilder_;
            }

            /**
             * Raw decision number; setDecisionValue accepts any int, including numbers that have
             * no enum constant.
             */
            public int decision_ = 0;
            @java.lang.Override public int getDecisionValue() {
                return decision_;
            }
            public Builder setDecisionValue(int value) {
                decision_ = value;
                onChanged();
                return this;
            }
            /**
             * A number with no constant comes back as UNRECOGNIZED rather than null, while
             * getDecisionValue still returns the raw number, so callers that must keep unknown
             * values should use the int form.
             */
            @java.lang.Override
            public RoutingDecisionOuterClass.RoutingDecision.Values getDecision() {
                @SuppressWarnings("deprecation")
                RoutingDecisionOuterClass.RoutingDecision.Values result = RoutingDecisionOuterClass.RoutingDecision.Values.valueOf(decision_);
                return result == null ? RoutingDecisionOuterClass.RoutingDecision.Values.UNRECOGNIZED : result;
            }
            /**
             * Null is rejected before any state changes; otherwise the constant's number is
             * stored.
             */
            public Builder setDecision(RoutingDecisionOuterClass.RoutingDecision.Values value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                decision_ = value.getNumber();
                onChanged();
                return this;
            }
            /**
             * Resets to 0, the default number, which the typed mergeFrom then skips as unset.
             */
            public Builder clearDecision() {

                decision_ = 0;
                onChanged();
                return this;
            }

            /**
             * Raw reason number, handled exactly like decision_: any int is stored as given.
             */
            public int reason_ = 0;
            @java.lang.Override public int getReasonValue() {
                return reason_;
            }
            public Builder setReasonValue(int value) {
                reason_ = value;
                onChanged();
                return this;
            }
            /**
             * Numbers the RoutingReason enum lacks map to UNRECOGNIZED; the raw value stays
             * available through getReasonValue.
             */
            @java.lang.Override
            public RoutingReasonOuterClass.RoutingReason.Values getReason() {
                @SuppressWarnings("deprecation")
                RoutingReasonOuterClass.RoutingReason.Values result = RoutingReasonOuterClass.RoutingReason.Values.valueOf(reason_);
                return result == null ? RoutingReasonOuterClass.RoutingReason.Values.UNRECOGNIZED : result;
            }
            public Builder setReason(RoutingReasonOuterClass.RoutingReason.Values value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                reason_ = value.getNumber();
                onChanged();
                return this;
            }
            public Builder clearReason() {

                reason_ = 0;
                onChanged();
                return this;
            }

            /**
             * Uses the same split between plain value and field builder as the protocol version; a
             * present StringValue holding an empty string still counts as set.
             */
            public com.google.protobuf.StringValue trackingId_;
            public com.google.protobuf.SingleFieldBuilderV3<
                    com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder> trackingIdBuilder_;
            @Override
            public boolean hasTrackingId() {
                return trackingIdBuilder_ != null || trackingId_ != null;
            }
            @Override
            public com.google.protobuf.StringValue getTrackingId() {
                if (trackingIdBuilder_ == null) {
                    return trackingId_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : trackingId_;
                } else {
                    return trackingIdBuilder_.getMessage();
                }
            }
            public Builder setTrackingId(com.google.protobuf.StringValue value) {
                if (trackingIdBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    trackingId_ = value;
                    onChanged();
                } else {
                    trackingIdBuilder_.setMessage(value);
                }

                return this;
            }
            public Builder setTrackingId(
                    com.google.protobuf.StringValue.Builder builderForValue) {
                if (trackingIdBuilder_ == null) {
                    trackingId_ = builderForValue.build();
                    onChanged();
                } else {
                    trackingIdBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * With a value already present, a non-empty incoming string replaces the stored one,
             * while an empty incoming string leaves it unchanged, since a proto3 merge skips
             * default scalars; for example "a" merged with "" stays "a".
             */
            public Builder mergeTrackingId(com.google.protobuf.StringValue value) {
                if (trackingIdBuilder_ == null) {
                    if (trackingId_ != null) {
                        trackingId_ =
                                com.google.protobuf.StringValue.newBuilder(trackingId_).mergeFrom(value).buildPartial();
                    } else {
                        trackingId_ = value;
                    }
                    onChanged();
                } else {
                    trackingIdBuilder_.mergeFrom(value);
                }

                return this;
            }
            public Builder clearTrackingId() {
                if (trackingIdBuilder_ == null) {
                    trackingId_ = null;
                    onChanged();
                } else {
                    trackingId_ = null;
                    trackingIdBuilder_ = null;
                }

                return this;
            }
            /**
             * onChanged runs before the field builder is created, so the parent is notified even
             * if the returned builder is never edited.
             */
            public com.google.protobuf.StringValue.Builder getTrackingIdBuilder() {

                onChanged();
                return getTrackingIdFieldBuilder().getBuilder();
            }
            @Override
            public com.google.protobuf.StringValueOrBuilder getTrackingIdOrBuilder() {
                if (trackingIdBuilder_ != null) {
                    return trackingIdBuilder_.getMessageOrBuilder();
                } else {
                    return trackingId_ == null ?
                            com.google.protobuf.StringValue.getDefaultInstance() : trackingId_;
                }
            }
            // Creates the nested field builder on first use and moves the plain value into it.
            public final com.google.protobuf.SingleFieldBuilderV3<
                    com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>
            getTrackingIdFieldBuilder() {
                if (trackingIdBuilder_ == null) {
                    trackingIdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>(
                            getTrackingId(),
                            getParentForChildren(),
                            isClean());
                    trackingId_ = null;
                }
                return trackingIdBuilder_;
            }

            // Converts a stored ByteString to a String and caches it while this oneof case is set.
            @Override
            public java.lang.String getRegistrationAccessCode() {
                // Starting from the empty string means a read while case 6, or no case, is active
                // returns the empty string and leaves responseValue untouched.
                java.lang.Object ref = "";
                if (responseCase_ == 5) {
                    ref = responseValue;
                }
                // Anything that is not a String is taken to be a ByteString; the decoded String
                // replaces it only while case 5 is still active, so later reads skip decoding.
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    if (responseCase_ == 5) {
                        responseValue = s;
                    }
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            /**
             * Mirrors the String getter: a stored String is encoded as UTF-8 once and the
             * ByteString is cached in its place, so responseValue can switch between the two forms
             * across calls.
             */
            @Override
            public com.google.protobuf.ByteString
            getRegistrationAccessCodeBytes() {
                java.lang.Object ref = "";
                if (responseCase_ == 5) {
                    ref = responseValue;
                }
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    if (responseCase_ == 5) {
                        responseValue = b;
                    }
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * Setting this case replaces any value held under case 6 without a separate clear.
             */
            public Builder setRegistrationAccessCode(
                    java.lang.String value) {
                if (value == null) { throw new NullPointerException(); }
                responseCase_ = 5;
                responseValue = value;
                onChanged();
                return this;
            }
            /**
             * Clears only while case 5 is active; with case 6 set, this call does nothing.
             */
            public Builder clearRegistrationAccessCode() {
                if (responseCase_ == 5) {
                    responseCase_ = 0;
                    responseValue = null;
                    onChanged();
                }
                return this;
            }
            /**
             * The bytes pass through checkOtherStringBytesUtf8 before the case changes, so if that
             * check throws, the builder is left as it was.
             */
            public Builder setRegistrationAccessCodeBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                RouteExternalUserResponse.checkOtherStringBytesUtf8(value);
                responseCase_ = 5;
                responseValue = value;
                onChanged();
                return this;
            }

            // Converts a stored ByteString to a String and caches it while this oneof case is set.
            @Override
            public java.lang.String getVelveviaUuid() {
                // As with case 5, a read while another case is active returns the empty string.
                java.lang.Object ref = "";
                if (responseCase_ == 6) {
                    ref = responseValue;
                }
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    if (responseCase_ == 6) {
                        responseValue = s;
                    }
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            @Override
            public com.google.protobuf.ByteString
            getVelveviaUuidBytes() {
                java.lang.Object ref = "";
                if (responseCase_ == 6) {
                    ref = responseValue;
                }
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    if (responseCase_ == 6) {
                        responseValue = b;
                    }
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * Replaces any case 5 value; afterwards the case 5 getters return empty results.
             */
            public Builder setVelveviaUuid(
                    java.lang.String value) {
                if (value == null) { throw new NullPointerException(); }
                responseCase_ = 6;
                responseValue = value;
                onChanged();
                return this;
            }
            /**
             * Clears only while case 6 is active, leaving a case 5 value in place.
             */
            public Builder clearVelveviaUuid() {
                if (responseCase_ == 6) {
                    responseCase_ = 0;
                    responseValue = null;
                    onChanged();
                }
                return this;
            }
            /**
             * checkStringBytesUtf8 runs before the case or value changes; stored bytes are decoded
             * by this case's String getter on its first read.
             */
            public Builder setVelveviaUuidBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                RouteExternalUserResponse.checkStringBytesUtf8(value);
                responseCase_ = 6;
                responseValue = value;
                onChanged();
                return this;
            }

            /**
             * Stored like the tracking id: a plain value until a field builder is requested, and
             * after that only through clientCodeBuilder_.
             */
            public com.google.protobuf.StringValue clientCode_;
            public com.google.protobuf.SingleFieldBuilderV3<
                    com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder> clientCodeBuilder_;
            @Override
            public boolean hasClientCode() {
                return clientCodeBuilder_ != null || clientCode_ != null;
            }
            @Override
            public com.google.protobuf.StringValue getClientCode() {
                if (clientCodeBuilder_ == null) {
                    return clientCode_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : clientCode_;
                } else {
                    return clientCodeBuilder_.getMessage();
                }
            }
            /**
             * Replaces the whole StringValue, unlike mergeClientCode, which combines the new value
             * with the existing one.
             */
            public Builder setClientCode(com.google.protobuf.StringValue value) {
                if (clientCodeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    clientCode_ = value;
                    onChanged();
                } else {
                    clientCodeBuilder_.setMessage(value);
                }

                return this;
            }
            public Builder setClientCode(
                    com.google.protobuf.StringValue.Builder builderForValue) {
                if (clientCodeBuilder_ == null) {
                    clientCode_ = builderForValue.build();
                    onChanged();
                } else {
                    clientCodeBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            public Builder mergeClientCode(com.google.protobuf.StringValue value) {
                if (clientCodeBuilder_ == null) {
                    if (clientCode_ != null) {
                        clientCode_ =
                                com.google.protobuf.StringValue.newBuilder(clientCode_).mergeFrom(value).buildPartial();
                    } else {
                        clientCode_ = value;
                    }
                    onChanged();
                } else {
                    clientCodeBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * After clearing, getClientCode returns the StringValue default instance and
             * hasClientCode is false.
             */
            public Builder clearClientCode() {
                if (clientCodeBuilder_ == null) {
                    clientCode_ = null;
                    onChanged();
                } else {
                    clientCode_ = null;
                    clientCodeBuilder_ = null;
                }

                return this;
            }
            public com.google.protobuf.StringValue.Builder getClientCodeBuilder() {

                onChanged();
                return getClientCodeFieldBuilder().getBuilder();
            }
            @Override
            public com.google.protobuf.StringValueOrBuilder getClientCodeOrBuilder() {
                if (clientCodeBuilder_ != null) {
                    return clientCodeBuilder_.getMessageOrBuilder();
                } else {
                    return clientCode_ == null ?
                            com.google.protobuf.StringValue.getDefaultInstance() : clientCode_;
                }
            }
            // Creates the nested field builder on first use and moves the plain value into it.
            public final com.google.protobuf.SingleFieldBuilderV3<
                    com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>
            getClientCodeFieldBuilder() {
                if (clientCodeBuilder_ == null) {
                    clientCodeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>(
                            getClientCode(),
                            getParentForChildren(),
                            isClean());
                    clientCode_ = null;
                }
                return clientCodeBuilder_;
            }
            /**
             * setUnknownFields replaces the whole unknown-field set, while mergeUnknownFields
             * below adds to it; both only narrow the return type for chaining.
             */
            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}

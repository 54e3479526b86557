/*
 * Defines the protobuf message that carries a request to route an external user: a partner code,
 * an external organization type stored as an enum number, an external user id, repeated answers
 * and tags, optional StringValue wrappers for an eligibility MRN and a registration code, SSO
 * options and a protocol version. Messages come either from PARSER, which reads a CodedInputStream
 * through the message's stream constructor, or from the nested Builder, whose buildPartial copies
 * its accumulated state into a new message. Each builder field is held either as a plain value or
 * in a lazily created field builder, and every accessor branches on which of the two is in use.
 * bitField0 records whether each list is the builder's own mutable copy, so a list handed to a
 * built message is never changed afterwards.
 */
package com.velvevia.protobuf.grpc.external.enrollment.sso;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.common.user.external_org.ExternalOrgUserPrimaryIdOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.TagOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.questions.AnswerOuterClass;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class whose static descriptors and accessor tables back the reflection-based field
 * access of the nested message types.
 */
public final class RouteExternalUsers {
    /**
     * Read by Builder.internalGetFieldAccessorTable, which binds it to the request and builder
     * classes before it is used.
     */
    public static final GeneratedMessageV3.FieldAccessorTable requestFieldAccessorTable;
    public static final Descriptors.Descriptor ssoOptionsDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable ssoOptionsFieldAccessorTable;
    public static final Descriptors.Descriptor responseDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable responseFieldAccessorTable;

    public static final class RouteExternalUserRequest extends
            GeneratedMessageV3 implements
            RouteExternalUserRequestOrBuilder {
        /**
         * Shared empty message built with the no-argument constructor and returned as the default
         * instance of this type.
         */
        public static final RouteExternalUserRequest DEFAULT_INSTANCE = new RouteExternalUserRequest();
        /**
         * Parses wire data by delegating to the stream-reading constructor; being "partial", it
         * does no initialization check, and read errors reach the caller as
         * InvalidProtocolBufferException.
         */
        public static final Parser<RouteExternalUserRequest> PARSER = new AbstractParser<RouteExternalUserRequest>() {
            @Override
            public RouteExternalUserRequest parsePartialFrom(CodedInputStream input,
                                                             ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new RouteExternalUserRequest(input, extensionRegistry);
            }
        };
        /**
         * Cached result of isInitialized, using the usual protobuf encoding: -1 not yet computed,
         * 1 initialized, 0 not.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Holds either a String or a ByteString, because the builder's setPartnerCode stores a
         * String and setPartnerCodeBytes stores a ByteString, and buildPartial copies whichever
         * one is present.
         */
        public volatile Object partnerCode;
        /**
         * Raw enum number rather than the enum constant, so setExternalOrgTypeValue can store
         * numbers the enum does not define and they still reach the built message.
         */
        public int externalOrgType;
        public volatile Object externalUserId;
        /**
         * Assigned in buildPartial, either as an unmodifiable wrapper of the builder's list or as
         * the list built by the repeated field builder, so the message never shares a list that
         * the builder can still change.
         */
        public List<AnswerOuterClass.Answer> answers;
        public List<TagOuterClass.Tag> tags;
        /**
         * A StringValue wrapper rather than a String, so null (never set) is a different state
         * from a set but empty value.
         */
        public StringValue eligibilityMrn;
        public SsoOptions ssoOptions;
        public StringValue regCode;
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;

        /**
         * Mutable accumulator for a request. Once a nested builder is requested, the matching
         * SingleFieldBuilderV3 or RepeatedFieldBuilderV3 becomes the only store for that field,
         * and setters, getters, merges and buildPartial all check that builder field for null to
         * choose a path.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                RouteExternalUserRequestOrBuilder {

            // bit 0: answers_ is a private mutable copy; bit 1: tags_ is a private mutable copy
            public int bitField0;
            /**
             * Plain storage for the protocol version, used only while protocolVersionBuilder_ is
             * null; buildPartial reads whichever of the two is active.
             */
            public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
            public SingleFieldBuilderV3<
                    ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
                    protocolVersionBuilder_;
            public StringValue regCode;
            public SingleFieldBuilderV3<
                    StringValue, StringValue.Builder, StringValueOrBuilder>
                    regCodeBuilder_;
            public SsoOptions ssoOptions;
            public SingleFieldBuilderV3<
                    SsoOptions, SsoOptions.Builder, SsoOptionsOrBuilder>
                    ssoOptionsBuilder_;
            public RepeatedFieldBuilderV3<
                    AnswerOuterClass.Answer, AnswerOuterClass.Answer.Builder, AnswerOuterClass.AnswerOrBuilder>
                    answersBuilder_;
            public RepeatedFieldBuilderV3<
                    TagOuterClass.Tag, TagOuterClass.Tag.Builder, TagOuterClass.TagOrBuilder>
                    tagsBuilder_;
            public StringValue eligibilityMrn;
            public SingleFieldBuilderV3<
                    StringValue, StringValue.Builder, StringValueOrBuilder>
                    eligibilityMrnBuilder_;
            /**
             * Holds a String or a validated ByteString, depending on which setter ran last; "" is
             * the proto3 default.
             */
            public Object partnerCode_ = "";
            public int externalOrgType_ = 0;
            public Object externalUserId_ = "";
            /**
             * Starts as the shared immutable empty list; ensureAnswersIsMutable is called before
             * each in-place change, so the shared empty list and any list already given to a built
             * message are never modified.
             */
            public List<AnswerOuterClass.Answer> answers_ =
                    Collections.emptyList();
            public List<TagOuterClass.Tag> tags_ =
                    Collections.emptyList();

            /**
             * Calls maybeForceBuilderInitialization so that, when the library flag is on, list
             * access goes through field builders from the start.
             */
            public Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * When the library-wide alwaysUseFieldBuilders flag is set, creates both repeated
             * field builders eagerly, so every later list operation goes through answersBuilder_
             * and tagsBuilder_ instead of answers_ and tags_.
             */
            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getAnswersFieldBuilder();
                    getTagsFieldBuilder();
                }
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // ensureFieldAccessorsInitialized binds the shared table to the message and
                // builder classes before it is used for reflective getters and setters.
                return RouteExternalUsers.requestFieldAccessorTable
                        .ensureFieldAccessorsInitialized(RouteExternalUserRequest.class,
                                RouteExternalUserRequest.Builder.class);
            }

            @Override
            public RouteExternalUserRequest getDefaultInstanceForType() {
                return RouteExternalUserRequest.getDefaultInstance();
            }

            /**
             * Builds with buildPartial and then rejects a result whose isInitialized is false by
             * throwing the exception from newUninitializedMessageException; the builder keeps its
             * state either way.
             */
            @Override
            public RouteExternalUserRequest build() {
                RouteExternalUserRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every field into a new message. A singular message field comes from its field
             * builder's build() when one exists, otherwise from the plain field, which may be null
             * when the field was never set.
             */
            @Override
            public RouteExternalUserRequest buildPartial() {
                RouteExternalUserRequest result = new RouteExternalUserRequest(this);
                if (protocolVersionBuilder_ == null) {
                    result.protocolVersion = protocolVersion;
                } else {
                    result.protocolVersion = protocolVersionBuilder_.build();
                }
                result.partnerCode = partnerCode_;
                if (regCodeBuilder_ == null) {
                    result.regCode = regCode;
                } else {
                    result.regCode = regCodeBuilder_.build();
                }
                result.externalOrgType = externalOrgType_;
                result.externalUserId = externalUserId_;
                if (ssoOptionsBuilder_ == null) {
                    result.ssoOptions = ssoOptions;
                } else {
                    result.ssoOptions = ssoOptionsBuilder_.build();
                }
                if (answersBuilder_ == null) {
                    if (((bitField0 & 0x00000001) != 0)) {
                        // Once frozen, the list belongs to the result. Clearing bit 0 makes the
                        // next builder mutation call ensureAnswersIsMutable for a fresh copy. For
                        // example, after two addAnswers calls bit 0 is 1; buildPartial wraps the
                        // list and clears the bit, and a later setAnswers copies the list first,
                        // so the built message still holds two answers unchanged.
                        answers_ = Collections.unmodifiableList(answers_);
                        bitField0 = (bitField0 & ~0x00000001);
                    }
                    result.answers = answers_;
                } else {
                    result.answers = answersBuilder_.build();
                }
                if (tagsBuilder_ == null) {
                    if (((bitField0 & 0x00000002) != 0)) {
                        // Same freeze-and-hand-off as for answers, using bit 1 for tags.
                        tags_ = Collections.unmodifiableList(tags_);
                        bitField0 = (bitField0 & ~0x00000002);
                    }
                    result.tags = tags_;
                } else {
                    result.tags = tagsBuilder_.build();
                }
                if (eligibilityMrnBuilder_ == null) {
                    result.eligibilityMrn = eligibilityMrn;
                } else {
                    result.eligibilityMrn = eligibilityMrnBuilder_.build();
                }
                // Runs after all fields are copied, marking the builder as built for the library's
                // change tracking.
                onBuilt();
                return result;
            }

            /**
             * These overrides only narrow the return type to Builder and keep the superclass
             * behavior.
             */
            @Override
            @SuppressWarnings("unchecked")
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            @SuppressWarnings("unchecked")
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Resets every field to its proto3 default. Singular field builders are dropped, so a
             * later nested builder request creates a new one. Repeated field builders are kept and
             * emptied in place. The list bits are cleared because the shared empty list is not a
             * private copy.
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
                partnerCode_ = "";

                if (regCodeBuilder_ == null) {
                    regCode = null;
                } else {
                    regCode = null;
                    regCodeBuilder_ = null;
                }
                externalOrgType_ = 0;

                externalUserId_ = "";

                if (ssoOptionsBuilder_ == null) {
                    ssoOptions = null;
                } else {
                    ssoOptions = null;
                    ssoOptionsBuilder_ = null;
                }
                if (answersBuilder_ == null) {
                    answers_ = Collections.emptyList();
                    bitField0 = (bitField0 & ~0x00000001);
                } else {
                    answersBuilder_.clear();
                }
                if (tagsBuilder_ == null) {
                    tags_ = Collections.emptyList();
                    bitField0 = (bitField0 & ~0x00000002);
                } else {
                    tagsBuilder_.clear();
                }
                if (eligibilityMrnBuilder_ == null) {
                    eligibilityMrn = null;
                } else {
                    eligibilityMrn = null;
                    eligibilityMrnBuilder_ = null;
                }
                return this;
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            /**
             * Rejects null in the plain path. In the field builder path, setMessage receives the
             * value, and the field builder handles change notification, which is why onChanged is
             * called only in the plain branch.
             */
            public Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
                if (protocolVersionBuilder_ == null) {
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

            /**
             * Stores a snapshot made by builderForValue.build(), so later edits to builderForValue
             * do not reach this builder; a null builderForValue throws NullPointerException at the
             * build() call.
             */
            public Builder setProtocolVersion(
                    ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
                if (protocolVersionBuilder_ == null) {
                    protocolVersion = builderForValue.build();
                    onChanged();
                } else {
                    protocolVersionBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * With no current value, the argument is adopted as is. Otherwise the result is a copy
             * of the current value with the argument merged in by the usual protobuf rules: for
             * example, current {a=1} merged with {b=2} gives {a=1, b=2}, and scalars set in both
             * take the argument's value. buildPartial skips the initialization check.
             */
            public Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
                if (protocolVersionBuilder_ == null) {
                    if (this.protocolVersion != null) {
                        this.protocolVersion =
                                ProtocolVersionOuterClass.ProtocolVersion.newBuilder(this.protocolVersion).mergeFrom(value).buildPartial();
                    } else {
                        this.protocolVersion = value;
                    }
                    onChanged();
                } else {
                    protocolVersionBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * Any non-null String is accepted, including "".
             */
            public Builder setPartnerCode(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                partnerCode_ = value;
                onChanged();
                return this;
            }

            /**
             * The UTF-8 check runs before the assignment, so if checkPartnerCodeUtf8 throws,
             * partnerCode_ keeps its previous value.
             */
            public Builder setPartnerCodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RouteExternalUserRequest.checkPartnerCodeUtf8(value);
                partnerCode_ = value;
                onChanged();
                return this;
            }

            public Builder setExternalUserId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                externalUserId_ = value;
                onChanged();
                return this;
            }

            /**
             * Same ordering as setPartnerCodeBytes: if the UTF-8 check throws, externalUserId_ is
             * left unchanged.
             */
            public Builder setExternalUserIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RouteExternalUserRequest.checkExternalUserIdUtf8(value);
                externalUserId_ = value;
                onChanged();
                return this;
            }

            /**
             * Never returns null: when the field is unset, it returns the StringValue default
             * instance, which holds the empty string.
             */
            @Override
            public StringValue getRegCode() {
                if (regCodeBuilder_ == null) {
                    return regCode == null ? StringValue.getDefaultInstance() : regCode;
                } else {
                    return regCodeBuilder_.getMessage();
                }
            }

            public Builder setRegCode(StringValue value) {
                if (regCodeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    regCode = value;
                    onChanged();
                } else {
                    regCodeBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * Same merge rules as mergeProtocolVersion, applied to the registration code wrapper.
             */
            public Builder mergeRegCode(StringValue value) {
                if (regCodeBuilder_ == null) {
                    if (regCode != null) {
                        regCode =
                                StringValue.newBuilder(regCode).mergeFrom(value).buildPartial();
                    } else {
                        regCode = value;
                    }
                    onChanged();
                } else {
                    regCodeBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * onChanged runs first because the caller may edit the field through the returned
             * builder. After this call regCodeBuilder_ is non-null, so every regCode accessor goes
             * through it.
             */
            public StringValue.Builder getRegCodeBuilder() {

                onChanged();
                return getRegCodeFieldBuilder().getBuilder();
            }

            /**
             * Returns the live builder view when one exists, avoiding a build; otherwise it
             * returns the stored message or the default instance.
             */
            @Override
            public StringValueOrBuilder getRegCodeOrBuilder() {
                if (regCodeBuilder_ != null) {
                    return regCodeBuilder_.getMessageOrBuilder();
                } else {
                    return regCode == null ?
                            StringValue.getDefaultInstance() : regCode;
                }
            }

            /**
             * Unset SSO options read as the SsoOptions default instance, so callers never get
             * null.
             */
            @Override
            public SsoOptions getSsoOptions() {
                if (ssoOptionsBuilder_ == null) {
                    return ssoOptions == null ? SsoOptions.getDefaultInstance() : ssoOptions;
                } else {
                    return ssoOptionsBuilder_.getMessage();
                }
            }

            public Builder setSsoOptions(SsoOptions value) {
                if (ssoOptionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ssoOptions = value;
                    onChanged();
                } else {
                    ssoOptionsBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * Merges into the current SSO options when present, otherwise adopts the argument,
             * following the same rules as mergeProtocolVersion.
             */
            public Builder mergeSsoOptions(SsoOptions value) {
                if (ssoOptionsBuilder_ == null) {
                    if (this.ssoOptions != null) {
                        this.ssoOptions =
                                SsoOptions.newBuilder(this.ssoOptions).mergeFrom(value).buildPartial();
                    } else {
                        this.ssoOptions = value;
                    }
                    onChanged();
                } else {
                    ssoOptionsBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * Creating the field builder here moves all later ssoOptions access onto
             * ssoOptionsBuilder_.
             */
            public SsoOptions.Builder getSsoOptionsBuilder() {

                onChanged();
                return getSsoOptionsFieldBuilder().getBuilder();
            }

            @Override
            public SsoOptionsOrBuilder getSsoOptionsOrBuilder() {
                if (ssoOptionsBuilder_ != null) {
                    return ssoOptionsBuilder_.getMessageOrBuilder();
                } else {
                    return ssoOptions == null ?
                            SsoOptions.getDefaultInstance() : ssoOptions;
                }
            }

            /**
             * index must lie within the current list; otherwise List.set throws
             * IndexOutOfBoundsException. ensureAnswersIsMutable runs first because answers_ may
             * still be the shared empty list or a list already frozen into a built message.
             */
            public Builder setAnswers(
                    int index, AnswerOuterClass.Answer value) {
                if (answersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAnswersIsMutable();
                    answers_.set(index, value);
                    onChanged();
                } else {
                    answersBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Removal shifts later answers down by one; with three answers, removeAnswers(0)
             * leaves the former index 1 at index 0.
             */
            public Builder removeAnswers(int index) {
                if (answersBuilder_ == null) {
                    ensureAnswersIsMutable();
                    answers_.remove(index);
                    onChanged();
                } else {
                    answersBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Forces the repeated field builder into existence, inserts a default Answer at index
             * and returns its builder; edits made through it appear in later builds.
             */
            public AnswerOuterClass.Answer.Builder addAnswersBuilder(
                    int index) {
                return getAnswersFieldBuilder().addBuilder(
                        index, AnswerOuterClass.Answer.getDefaultInstance());
            }

            /**
             * Returns a read-only wrapper, so callers cannot change the builder's tags through the
             * returned list.
             */
            @Override
            public List<TagOuterClass.Tag> getTagsList() {
                if (tagsBuilder_ == null) {
                    return Collections.unmodifiableList(tags_);
                } else {
                    return tagsBuilder_.getMessageList();
                }
            }

            @Override
            public int getTagsCount() {
                if (tagsBuilder_ == null) {
                    return tags_.size();
                } else {
                    return tagsBuilder_.getCount();
                }
            }

            /**
             * Index bounds follow List.get in the plain path and the field builder in the other.
             */
            @Override
            public TagOuterClass.Tag getTags(int index) {
                if (tagsBuilder_ == null) {
                    return tags_.get(index);
                } else {
                    return tagsBuilder_.getMessage(index);
                }
            }

            public Builder setTags(
                    int index, TagOuterClass.Tag value) {
                if (tagsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTagsIsMutable();
                    tags_.set(index, value);
                    onChanged();
                } else {
                    tagsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder removeTags(int index) {
                if (tagsBuilder_ == null) {
                    ensureTagsIsMutable();
                    tags_.remove(index);
                    onChanged();
                } else {
                    tagsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * In the plain path the stored Tag itself serves as the TagOrBuilder view.
             */
            @Override
            public TagOuterClass.TagOrBuilder getTagsOrBuilder(
                    int index) {
                if (tagsBuilder_ == null) {
                    return tags_.get(index);
                } else {
                    return tagsBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends TagOuterClass.TagOrBuilder>
            getTagsOrBuilderList() {
                if (tagsBuilder_ != null) {
                    return tagsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(tags_);
                }
            }

            /**
             * Like addAnswersBuilder: inserts a default Tag at index and returns its live builder.
             */
            public TagOuterClass.Tag.Builder addTagsBuilder(
                    int index) {
                return getTagsFieldBuilder().addBuilder(
                        index, TagOuterClass.Tag.getDefaultInstance());
            }

            /**
             * Lazily creates the repeated field builder, seeding it with tags_ and with bit 1,
             * which tells it whether that list is already a private mutable copy it may change in
             * place. getParentForChildren and isClean link its change notifications to this
             * builder. tags_ is then set to null, so from here on only tagsBuilder_ holds the
             * tags, and every tag accessor checks tagsBuilder_ first.
             */
            public final RepeatedFieldBuilderV3<
                    TagOuterClass.Tag, TagOuterClass.Tag.Builder, TagOuterClass.TagOrBuilder>
                    getTagsFieldBuilder() {
                if (tagsBuilder_ == null) {
                    tagsBuilder_ = new RepeatedFieldBuilderV3<TagOuterClass.Tag, TagOuterClass.Tag.Builder, TagOuterClass.TagOrBuilder>(
                            tags_,
                            ((bitField0 & 0x00000002) != 0),
                            getParentForChildren(),
                            isClean());
                    tags_ = null;
                }
                return tagsBuilder_;
            }

            /**
             * Null is rejected only in the plain path; in the field builder path the value goes to
             * setMessage.
             */
            public Builder setEligibilityMrn(StringValue value) {
                if (eligibilityMrnBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    eligibilityMrn = value;
                    onChanged();
                } else {
                    eligibilityMrnBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * Stores a snapshot built from builderForValue, so later edits to that builder are not
             * seen here.
             */
            public Builder setEligibilityMrn(
                    StringValue.Builder builderForValue) {
                if (eligibilityMrnBuilder_ == null) {
                    eligibilityMrn = builderForValue.build();
                    onChanged();
                } else {
                    eligibilityMrnBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * Merges into the current MRN wrapper when one is set, otherwise adopts the argument;
             * the StringValue merge takes the argument's value when it is non-empty.
             */
            public Builder mergeEligibilityMrn(StringValue value) {
                if (eligibilityMrnBuilder_ == null) {
                    if (eligibilityMrn != null) {
                        eligibilityMrn =
                                StringValue.newBuilder(eligibilityMrn).mergeFrom(value).buildPartial();
                    } else {
                        eligibilityMrn = value;
                    }
                    onChanged();
                } else {
                    eligibilityMrnBuilder_.mergeFrom(value);
                }

                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * Stores the constant's wire number, so reading back through the enum and through the
             * raw value agree; null is rejected before any change.
             */
            public Builder setExternalOrgType(ExternalOrgUserPrimaryIdOuterClass.ExternalOrgType.Values value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                externalOrgType_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Stores any int without validation, including numbers the enum does not define, and
             * the number is kept as is in the built message.
             */
            public Builder setExternalOrgTypeValue(int value) {
                this.externalOrgType_ = value;
                onChanged();
                return this;
            }
        }
    }
}

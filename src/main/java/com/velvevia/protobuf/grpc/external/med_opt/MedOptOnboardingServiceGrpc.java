/*
 * Client and server bindings for a gRPC service with six unary calls, whose requests and responses
 * are protobuf messages nested in one outer class of this package. Each call has a lazily built,
 * cached MethodDescriptor that fixes its full name, its unary type and its protobuf marshallers.
 * The three client stub classes and the server base class all get descriptors through these
 * getters, so both sides agree on names and wire format. On the server, bindService pairs each
 * descriptor with a MethodHandlers instance whose integer method ID picks which overridable
 * handler runs. Every lazy getter locks on the class object and publishes its result through a
 * volatile static field, and proto schema lookups go through supplier classes that find the
 * service and its methods by name.
 */
package com.velvevia.protobuf.grpc.external.med_opt;

/**
 * Holder for static descriptors, stub factories and nested binding classes. It is final and has
 * only static members, so it acts as a namespace and is not meant to be extended.
 */
public final class MedOptOnboardingServiceGrpc {

    /**
     * Fully qualified service name. generateFullMethodName joins it to each method name with a
     * '/', so the InitializeEnrollment call travels as this string followed by
     * "/InitializeEnrollment". The RpcMethod annotations build the same string by concatenation,
     * so a change here changes both the descriptors and the annotations, and both client and
     * server must use the same value or calls will not match.
     */
    public static final java.lang.String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboardingService";

    // Static method descriptors that strictly reflect the proto.
    public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentRequest, com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentResponse> getInitializeEnrollmentMethod;

    /**
     * The annotation records the full method name, the message classes and the call type where
     * tools can read them without building the descriptor. Its fullMethodName must stay equal to
     * the name passed to the builder below.
     */
    @io.grpc.stub.annotations.RpcMethod(fullMethodName = SERVICE_NAME + '/' + "InitializeEnrollment", requestType = com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentRequest.class, responseType = com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentResponse.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentRequest,
            com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentResponse> getInitializeEnrollmentMethod() {
        // The local variable lets the common path read the volatile field once and return that
        // value, with no lock and no second volatile read.
        io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentRequest, com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentResponse> getInitializeEnrollmentMethod;
        // First check, taken without the lock. Once the descriptor exists, every later call ends
        // here and returns at once.
        if ((getInitializeEnrollmentMethod = MedOptOnboardingServiceGrpc.getInitializeEnrollmentMethod) == null) {
            // Locks on the class object, the same monitor used by every other descriptor getter
            // and by getServiceDescriptor, so only one descriptor is under construction at any
            // moment.
            synchronized (MedOptOnboardingServiceGrpc.class) {
                // Second check under the lock. Another thread may have built and published the
                // descriptor between the first check and taking the lock, and this check keeps
                // that instance instead of building a second one.
                if ((getInitializeEnrollmentMethod = MedOptOnboardingServiceGrpc.getInitializeEnrollmentMethod) == null) {
                    // The chained assignment writes the volatile field and the local variable
                    // together. The volatile write publishes a fully built descriptor, so a thread
                    // that sees a non-null value in the unlocked check also sees all of its
                    // settings.
                    MedOptOnboardingServiceGrpc.getInitializeEnrollmentMethod = getInitializeEnrollmentMethod =
                            io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentRequest, com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentResponse>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "InitializeEnrollment"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new MedOptOnboardingServiceMethodDescriptorSupplier("InitializeEnrollment"))
                                    .build();
                }
            }
        }
        // Returns the local copy, which is non-null on every path: it was either read as non-null
        // or just assigned the built descriptor.
        return getInitializeEnrollmentMethod;
    }

    /**
     * Cached descriptor for NavigateNext. It stays null until the getter below first runs and
     * holds one shared instance after that.
     */
    public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextRequest, com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextResponse> getNavigateNextMethod;

    /**
     * Type metadata for NavigateNext. The request and response classes named here must be the ones
     * the marshallers below are built from.
     */
    @io.grpc.stub.annotations.RpcMethod(fullMethodName = SERVICE_NAME + '/' + "NavigateNext", requestType = com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextRequest.class, responseType = com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextResponse.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextRequest,
            com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextResponse> getNavigateNextMethod() {
        // Same double-checked pattern as the enrollment getter. Here each marshaller takes the
        // message's default instance as a prototype, which supplies the parser that turns incoming
        // bytes back into NavigateNextRequest or NavigateNextResponse objects.
        io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextRequest, com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextResponse> getNavigateNextMethod;
        // Unlocked fast path. A null here only means this thread has not yet seen a published
        // descriptor, which the locked re-check below settles.
        if ((getNavigateNextMethod = MedOptOnboardingServiceGrpc.getNavigateNextMethod) == null) {
            synchronized (MedOptOnboardingServiceGrpc.class) {
                if ((getNavigateNextMethod = MedOptOnboardingServiceGrpc.getNavigateNextMethod) == null) {
                    // setSampledToLocalTracing(true) marks NavigateNext calls for local trace
                    // sampling, as for every call in this service.
                    MedOptOnboardingServiceGrpc.getNavigateNextMethod = getNavigateNextMethod =
                            io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextRequest, com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextResponse>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "NavigateNext"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new MedOptOnboardingServiceMethodDescriptorSupplier("NavigateNext"))
                                    .build();
                }
            }
        }
        // Each call returns the same descriptor instance, so clients and the server can compare
        // descriptors by identity.
        return getNavigateNextMethod;
    }

    /**
     * Cached descriptor for NavigateHere, filled on first use by the getter below under the class
     * lock.
     */
    public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereRequest, com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereResponse> getNavigateHereMethod;

    @io.grpc.stub.annotations.RpcMethod(fullMethodName = SERVICE_NAME + '/' + "NavigateHere", requestType = com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereRequest.class, responseType = com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereResponse.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereRequest,
            com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereResponse> getNavigateHereMethod() {
        // Getter for the NavigateHere descriptor, using the same lock and re-check as the other
        // getters. It stays unary: the server registers it through asyncUnaryCall, and a different
        // type would not match that registration.
        io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereRequest, com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereResponse> getNavigateHereMethod;
        // Fast path without the lock. Once the field is set it is never reset, so a non-null read
        // stays valid for good.
        if ((getNavigateHereMethod = MedOptOnboardingServiceGrpc.getNavigateHereMethod) == null) {
            synchronized (MedOptOnboardingServiceGrpc.class) {
                if ((getNavigateHereMethod = MedOptOnboardingServiceGrpc.getNavigateHereMethod) == null) {
                    // The schema descriptor is a supplier holding only the method name
                    // "NavigateHere". The proto MethodDescriptor is looked up by that name only
                    // when something asks the supplier for it, not when this descriptor is built.
                    MedOptOnboardingServiceGrpc.getNavigateHereMethod = getNavigateHereMethod =
                            io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereRequest, com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereResponse>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "NavigateHere"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new MedOptOnboardingServiceMethodDescriptorSupplier("NavigateHere"))
                                    .build();
                }
            }
        }
        // Hands back the shared NavigateHere descriptor that the stubs and bindService use.
        return getNavigateHereMethod;
    }

    /**
     * Cached descriptor for NavigateBack, written only inside the class lock by the getter below.
     */
    public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackRequest, com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackResponse> getNavigateBackMethod;

    @io.grpc.stub.annotations.RpcMethod(fullMethodName = SERVICE_NAME + '/' + "NavigateBack", requestType = com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackRequest.class, responseType = com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackResponse.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackRequest,
            com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackResponse> getNavigateBackMethod() {
        // Builds the NavigateBack descriptor on first call. The method name string appears three
        // times, in the annotation, in generateFullMethodName and in the schema supplier, and all
        // three must stay identical.
        io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackRequest, com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackResponse> getNavigateBackMethod;
        // Lock-free read of the published descriptor on the common path.
        if ((getNavigateBackMethod = MedOptOnboardingServiceGrpc.getNavigateBackMethod) == null) {
            synchronized (MedOptOnboardingServiceGrpc.class) {
                if ((getNavigateBackMethod = MedOptOnboardingServiceGrpc.getNavigateBackMethod) == null) {
                    // The request marshaller is used by clients to write NavigateBackRequest and
                    // by the server to read it, and the response marshaller is used the other way
                    // round.
                    MedOptOnboardingServiceGrpc.getNavigateBackMethod = getNavigateBackMethod =
                            io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackRequest, com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackResponse>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "NavigateBack"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new MedOptOnboardingServiceMethodDescriptorSupplier("NavigateBack"))
                                    .build();
                }
            }
        }
        // Returns the cached NavigateBack descriptor.
        return getNavigateBackMethod;
    }

    /**
     * Cached descriptor for ProgressCheck. Being static, it is shared by every stub and server in
     * the same class loader.
     */
    public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckRequest, com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckResponse> getProgressCheckMethod;

    @io.grpc.stub.annotations.RpcMethod(fullMethodName = SERVICE_NAME + '/' + "ProgressCheck", requestType = com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckRequest.class, responseType = com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckResponse.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckRequest,
            com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckResponse> getProgressCheckMethod() {
        // Lazy getter for ProgressCheck with the same double-checked locking. No descriptor is
        // built until some stub, bindService or getServiceDescriptor first asks for it.
        io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckRequest, com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckResponse> getProgressCheckMethod;
        // Unlocked check of the volatile field. Most calls after the first end here.
        if ((getProgressCheckMethod = MedOptOnboardingServiceGrpc.getProgressCheckMethod) == null) {
            synchronized (MedOptOnboardingServiceGrpc.class) {
                if ((getProgressCheckMethod = MedOptOnboardingServiceGrpc.getProgressCheckMethod) == null) {
                    // Publishes the ProgressCheck descriptor. Its full name is SERVICE_NAME plus
                    // "/ProgressCheck", which must match the server registration for routing to
                    // reach progressCheck.
                    MedOptOnboardingServiceGrpc.getProgressCheckMethod = getProgressCheckMethod =
                            io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckRequest, com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckResponse>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ProgressCheck"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new MedOptOnboardingServiceMethodDescriptorSupplier("ProgressCheck"))
                                    .build();
                }
            }
        }
        // Returns the shared ProgressCheck descriptor.
        return getProgressCheckMethod;
    }

    /**
     * Cached descriptor for SubmitAnswers, the last of the six and the last method added to the
     * service descriptor.
     */
    public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersRequest, com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersResponse> getSubmitAnswersMethod;

    @io.grpc.stub.annotations.RpcMethod(fullMethodName = SERVICE_NAME + '/' + "SubmitAnswers", requestType = com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersRequest.class, responseType = com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersResponse.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersRequest,
            com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersResponse> getSubmitAnswersMethod() {
        // Lazy getter for SubmitAnswers under the shared class lock. getServiceDescriptor calls
        // this getter while already holding that lock, which works because Java monitors are
        // reentrant.
        io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersRequest, com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersResponse> getSubmitAnswersMethod;
        // Fast path: return the already published descriptor without locking.
        if ((getSubmitAnswersMethod = MedOptOnboardingServiceGrpc.getSubmitAnswersMethod) == null) {
            synchronized (MedOptOnboardingServiceGrpc.class) {
                if ((getSubmitAnswersMethod = MedOptOnboardingServiceGrpc.getSubmitAnswersMethod) == null) {
                    // Builds the SubmitAnswers descriptor with unary type, tracing sampling, both
                    // protobuf marshallers and a per-method schema supplier.
                    MedOptOnboardingServiceGrpc.getSubmitAnswersMethod = getSubmitAnswersMethod =
                            io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersRequest, com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersResponse>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SubmitAnswers"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new MedOptOnboardingServiceMethodDescriptorSupplier("SubmitAnswers"))
                                    .build();
                }
            }
        }
        // Returns the cached SubmitAnswers descriptor.
        return getSubmitAnswersMethod;
    }

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static MedOptOnboardingServiceStub newStub(io.grpc.Channel channel) {
        // Returns a new stub bound to the given channel with default call options. Each call
        // result is delivered to a StreamObserver instead of being returned.
        return new MedOptOnboardingServiceStub(channel);
    }

    /**
     * Creates a new blocking-style stub that supports unary and streaming output calls on the service
     */
    public static MedOptOnboardingServiceBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        // Returns a stub whose calls block the caller until the response arrives or the call
        // fails, in which case the failure is thrown.
        return new MedOptOnboardingServiceBlockingStub(channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static MedOptOnboardingServiceFutureStub newFutureStub(
            io.grpc.Channel channel) {
        // Returns a stub whose calls return a Guava ListenableFuture that completes with the
        // response or fails with the call's error.
        return new MedOptOnboardingServiceFutureStub(channel);
    }

    /**
     * Base class for the server implementation of the service MedOptOnboardingService.
     */
    public static abstract class MedOptOnboardingServiceImplBase
            implements io.grpc.BindableService {

        /**
         * Default handler answers with UNIMPLEMENTED for this method's descriptor. A server
         * overrides it, and any call it does not override receives that status instead of a
         * response.
         */
        public void initializeEnrollment(com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentRequest request,
                                         io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentResponse> responseObserver) {
            // asyncUnimplementedUnaryCall completes the observer with an UNIMPLEMENTED status
            // naming the method, so the client gets an error instead of waiting for a reply.
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInitializeEnrollmentMethod(), responseObserver);
        }

        /**
         * Default NavigateNext handler. It replies UNIMPLEMENTED until a subclass overrides it.
         */
        public void navigateNext(com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextRequest request,
                                 io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getNavigateNextMethod(), responseObserver);
        }

        /**
         * Default NavigateHere handler, same UNIMPLEMENTED reply unless overridden.
         */
        public void navigateHere(com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereRequest request,
                                 io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getNavigateHereMethod(), responseObserver);
        }

        /**
         * Default NavigateBack handler, same UNIMPLEMENTED reply unless overridden.
         */
        public void navigateBack(com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackRequest request,
                                 io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getNavigateBackMethod(), responseObserver);
        }

        /**
         * Default ProgressCheck handler, same UNIMPLEMENTED reply unless overridden.
         */
        public void progressCheck(com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckRequest request,
                                  io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getProgressCheckMethod(), responseObserver);
        }

        /**
         * Default SubmitAnswers handler, same UNIMPLEMENTED reply unless overridden.
         */
        public void submitAnswers(com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersRequest request,
                                  io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubmitAnswersMethod(), responseObserver);
        }

        /**
         * Builds the server definition that a gRPC server registers. Each descriptor is paired
         * with a MethodHandlers holding this instance and the matching METHODID constant, and that
         * ID later picks the handler to call. The builder checks the added methods against the
         * service descriptor, so a method added to one and not the other fails here. The method is
         * final, so subclasses change behaviour only by overriding the handlers.
         */
        @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
            return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(getInitializeEnrollmentMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(this, METHODID_INITIALIZE_ENROLLMENT)))
                    .addMethod(getNavigateNextMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(this, METHODID_NAVIGATE_NEXT)))
                    .addMethod(getNavigateHereMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(this, METHODID_NAVIGATE_HERE)))
                    .addMethod(getNavigateBackMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(this, METHODID_NAVIGATE_BACK)))
                    .addMethod(getProgressCheckMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(this, METHODID_PROGRESS_CHECK)))
                    .addMethod(getSubmitAnswersMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(this, METHODID_SUBMIT_ANSWERS)))
                    .build();
        }
    }

    /**
     * A stub to allow clients to do asynchronous rpc calls to service MedOptOnboardingService.
     */
    public static final class MedOptOnboardingServiceStub
            extends io.grpc.stub.AbstractStub<MedOptOnboardingServiceStub> {
        /**
         * Creates the async stub with default call options.
         */
        public MedOptOnboardingServiceStub(io.grpc.Channel channel) {
            super(channel);
        }

        /**
         * Creates a stub with explicit call options. build uses it to make reconfigured copies.
         */
        public MedOptOnboardingServiceStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls build from methods such as withDeadline to return a new stub of this
         * exact type on the same channel with changed options, leaving the original stub
         * unchanged.
         */
        @java.lang.Override
        public MedOptOnboardingServiceStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new MedOptOnboardingServiceStub(channel, callOptions);
        }

        /**
         * Starts the call and returns at once. newCall creates a fresh ClientCall from the
         * descriptor and this stub's options, and asyncUnaryCall sends the single request and
         * later reports the response or the error to responseObserver.
         */
        public void initializeEnrollment(com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentRequest request,
                                         io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentResponse> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getInitializeEnrollmentMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Non-blocking NavigateNext. The outcome reaches responseObserver through onNext and
         * onCompleted, or through onError.
         */
        public void navigateNext(com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextRequest request,
                                 io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextResponse> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getNavigateNextMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Non-blocking NavigateHere with this stub's call options, such as any deadline set on it.
         */
        public void navigateHere(com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereRequest request,
                                 io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereResponse> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getNavigateHereMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Non-blocking NavigateBack. A new ClientCall is made for every invocation, so one stub
         * can run many calls at once.
         */
        public void navigateBack(com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackRequest request,
                                 io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackResponse> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getNavigateBackMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Non-blocking ProgressCheck, reporting to responseObserver.
         */
        public void progressCheck(com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckRequest request,
                                  io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckResponse> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getProgressCheckMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Non-blocking SubmitAnswers, reporting to responseObserver.
         */
        public void submitAnswers(com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersRequest request,
                                  io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersResponse> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSubmitAnswersMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * A stub to allow clients to do synchronous rpc calls to service MedOptOnboardingService.
     */
    public static final class MedOptOnboardingServiceBlockingStub
            extends io.grpc.stub.AbstractStub<MedOptOnboardingServiceBlockingStub> {
        /**
         * Creates the blocking stub with default call options.
         */
        public MedOptOnboardingServiceBlockingStub(io.grpc.Channel channel) {
            super(channel);
        }

        /**
         * Creates a blocking stub with explicit call options. build uses it.
         */
        public MedOptOnboardingServiceBlockingStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Returns a copy of this blocking stub with new options, used by AbstractStub's
         * with-methods.
         */
        @java.lang.Override
        public MedOptOnboardingServiceBlockingStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new MedOptOnboardingServiceBlockingStub(channel, callOptions);
        }

        /**
         * Blocks the calling thread until the response arrives. blockingUnaryCall throws a
         * StatusRuntimeException if the call ends with a non-OK status, for example when a
         * deadline passes or the server replies UNIMPLEMENTED.
         */
        public com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentResponse initializeEnrollment(com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getInitializeEnrollmentMethod(), getCallOptions(), request);
        }

        /**
         * Blocking NavigateNext. It returns the response or throws on failure.
         */
        public com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextResponse navigateNext(com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getNavigateNextMethod(), getCallOptions(), request);
        }

        /**
         * Blocking NavigateHere. It returns the response or throws on failure.
         */
        public com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereResponse navigateHere(com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getNavigateHereMethod(), getCallOptions(), request);
        }

        /**
         * Blocking NavigateBack. It returns the response or throws on failure.
         */
        public com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackResponse navigateBack(com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getNavigateBackMethod(), getCallOptions(), request);
        }

        /**
         * Blocking ProgressCheck. It returns the response or throws on failure.
         */
        public com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckResponse progressCheck(com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getProgressCheckMethod(), getCallOptions(), request);
        }

        /**
         * Blocking SubmitAnswers. It returns the response or throws on failure.
         */
        public com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersResponse submitAnswers(com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getSubmitAnswersMethod(), getCallOptions(), request);
        }
    }

    /**
     * A stub to allow clients to do ListenableFuture-style rpc calls to service MedOptOnboardingService.
     */
    public static final class MedOptOnboardingServiceFutureStub
            extends io.grpc.stub.AbstractStub<MedOptOnboardingServiceFutureStub> {
        /**
         * Creates the future stub with default call options.
         */
        public MedOptOnboardingServiceFutureStub(io.grpc.Channel channel) {
            super(channel);
        }

        /**
         * Creates a future stub with explicit call options. build uses it.
         */
        public MedOptOnboardingServiceFutureStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Returns a copy of this future stub with new options.
         */
        @java.lang.Override
        public MedOptOnboardingServiceFutureStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new MedOptOnboardingServiceFutureStub(channel, callOptions);
        }

        /**
         * Sends the request and returns a ListenableFuture at once. futureUnaryCall completes the
         * future with the single response, or fails it with the call's status error.
         */
        public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentResponse> initializeEnrollment(
                com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentRequest request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getInitializeEnrollmentMethod(), getCallOptions()), request);
        }

        /**
         * Future-based NavigateNext on a fresh ClientCall.
         */
        public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextResponse> navigateNext(
                com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextRequest request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getNavigateNextMethod(), getCallOptions()), request);
        }

        /**
         * Future-based NavigateHere on a fresh ClientCall.
         */
        public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereResponse> navigateHere(
                com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereRequest request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getNavigateHereMethod(), getCallOptions()), request);
        }

        /**
         * Future-based NavigateBack on a fresh ClientCall.
         */
        public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackResponse> navigateBack(
                com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackRequest request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getNavigateBackMethod(), getCallOptions()), request);
        }

        /**
         * Future-based ProgressCheck on a fresh ClientCall.
         */
        public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckResponse> progressCheck(
                com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckRequest request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getProgressCheckMethod(), getCallOptions()), request);
        }

        /**
         * Future-based SubmitAnswers on a fresh ClientCall.
         */
        public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersResponse> submitAnswers(
                com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersRequest request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSubmitAnswersMethod(), getCallOptions()), request);
        }
    }

    /**
     * Method IDs, 0 to 5, one per call. bindService stores them in MethodHandlers and the unary
     * invoke switches on them. The values must be distinct and match the case labels, and each
     * must sit beside its own descriptor in bindService.
     */
    public static final int METHODID_INITIALIZE_ENROLLMENT = 0;
    public static final int METHODID_NAVIGATE_NEXT = 1;
    public static final int METHODID_NAVIGATE_HERE = 2;
    public static final int METHODID_NAVIGATE_BACK = 3;
    public static final int METHODID_PROGRESS_CHECK = 4;
    public static final int METHODID_SUBMIT_ANSWERS = 5;

    /**
     * One adapter type for every call kind. It implements the unary and all three streaming
     * interfaces so the same class can be passed to any ServerCalls factory, though bindService
     * passes it only to asyncUnaryCall.
     */
    public static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * The server implementation that calls are forwarded to.
         */
        public final MedOptOnboardingServiceImplBase serviceImpl;
        /**
         * ID that picks which handler method invoke calls on the server implementation.
         */
        public final int methodId;

        /**
         * Stores the implementation and the method ID. Each instance serves exactly one method for
         * its whole life.
         */
        public MethodHandlers(MedOptOnboardingServiceImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * Entry point for unary calls. The unchecked casts hold because bindService pairs each ID
         * with the descriptor whose marshaller parsed this request. For example, an instance made
         * with METHODID_NAVIGATE_BACK (3) receives a NavigateBackRequest and forwards it to
         * navigateBack.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // A switch on the stored ID routes the untyped request to the matching typed handler.
            switch (methodId) {
                case METHODID_INITIALIZE_ENROLLMENT:
                    serviceImpl.initializeEnrollment((com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentRequest) request,
                            (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.InitializeEnrollmentResponse>) responseObserver);
                    break;
                case METHODID_NAVIGATE_NEXT:
                    serviceImpl.navigateNext((com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextRequest) request,
                            (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateNextResponse>) responseObserver);
                    break;
                case METHODID_NAVIGATE_HERE:
                    serviceImpl.navigateHere((com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereRequest) request,
                            (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateHereResponse>) responseObserver);
                    break;
                case METHODID_NAVIGATE_BACK:
                    serviceImpl.navigateBack((com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackRequest) request,
                            (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.NavigateBackResponse>) responseObserver);
                    break;
                case METHODID_PROGRESS_CHECK:
                    serviceImpl.progressCheck((com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckRequest) request,
                            (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.ProgressCheckResponse>) responseObserver);
                    break;
                case METHODID_SUBMIT_ANSWERS:
                    serviceImpl.submitAnswers((com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersRequest) request,
                            (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.SubmitAnswersResponse>) responseObserver);
                    break;
                default:
                    // Reached only when the ID is not one of 0 to 5, which bindService never
                    // creates.
                    throw new AssertionError();
            }
        }

        /**
         * Entry point for client-streaming and bidirectional calls, which return an observer for
         * incoming requests. This service has no such calls, so the switch has only a default case
         * and every call to this method throws.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // Only the default case exists, so any method ID ends in the AssertionError below.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Shared base for the schema suppliers. It exposes the proto file descriptor from the outer
     * message class and finds this service in it by simple name.
     */
    public static abstract class MedOptOnboardingServiceBaseDescriptorSupplier
            implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {

        @java.lang.Override
        public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
            // Returns the file descriptor of the proto file that declares the request and response
            // messages.
            return com.velvevia.protobuf.grpc.external.med_opt.MedOptOnboarding.getDescriptor();
        }

        @java.lang.Override
        public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
            // findServiceByName uses the simple service name, the last part of SERVICE_NAME, and
            // returns null if the file has no service by that name.
            return getFileDescriptor().findServiceByName("MedOptOnboardingService");
        }
    }

    /**
     * Supplier attached to the whole service descriptor, adding nothing beyond the base class
     * lookups.
     */
    public static final class MedOptOnboardingServiceFileDescriptorSupplier
            extends MedOptOnboardingServiceBaseDescriptorSupplier {
    }

    /**
     * Supplier attached to each method descriptor. It keeps the method name so the proto method
     * descriptor can be looked up when asked for.
     */
    public static final class MedOptOnboardingServiceMethodDescriptorSupplier
            extends MedOptOnboardingServiceBaseDescriptorSupplier
            implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
        /**
         * Proto method name, for example "SubmitAnswers". It must match the name declared in the
         * service.
         */
        public final java.lang.String methodName;

        /**
         * Stores the method name only. No lookup happens until getMethodDescriptor is called.
         */
        public MedOptOnboardingServiceMethodDescriptorSupplier(java.lang.String methodName) {
            this.methodName = methodName;
        }

        @java.lang.Override
        public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
            // Resolves the service from the file and then the method by name on every call. An
            // unknown name gives null.
            return getServiceDescriptor().findMethodByName(methodName);
        }
    }

    /**
     * Cached service-level descriptor listing all six methods. It stays null until the first call
     * to getServiceDescriptor.
     */
    public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    /**
     * Lazily builds the service descriptor with the same double-checked locking as the method
     * getters. It reads the volatile field into result, re-reads it under the class lock and
     * builds only if it is still null.
     */
    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            // The getters called inside this block take the same class lock again. Java monitors
            // are reentrant, so this thread does not deadlock on itself.
            synchronized (MedOptOnboardingServiceGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // Builds the descriptor from SERVICE_NAME, a file-level schema supplier and
                    // the six method descriptors. bindService passes the result to
                    // ServerServiceDefinition.builder, whose check needs every method here to be
                    // bound there.
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .setSchemaDescriptor(new MedOptOnboardingServiceFileDescriptorSupplier())
                            .addMethod(getInitializeEnrollmentMethod())
                            .addMethod(getNavigateNextMethod())
                            .addMethod(getNavigateHereMethod())
                            .addMethod(getNavigateBackMethod())
                            .addMethod(getProgressCheckMethod())
                            .addMethod(getSubmitAnswersMethod())
                            .build();
                }
            }
        }
        // Returns the cached service descriptor that bindService and clients use.
        return result;
    }
}

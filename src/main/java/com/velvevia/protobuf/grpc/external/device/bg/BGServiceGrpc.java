/*
 * Defines the client and server bindings for the gRPC service named in SERVICE_NAME, with five
 * methods: three unary calls and two bidirectional streams. Each method has a MethodDescriptor,
 * which pairs the full method name with protobuf marshallers built from each message's default
 * instance. These descriptors are created on first use and cached in volatile static fields under
 * a lock on the class object. getServiceDescriptor gathers all five into one ServiceDescriptor.
 * Clients reach the service through one of three stubs made from a Channel, and each stub opens
 * its calls with the cached descriptors. On the server, a BGServiceImplBase subclass overrides the
 * handlers, and bindService routes each method through MethodHandlers, which uses the integer
 * METHODID constants to pick the handler to run.
 */
package com.velvevia.protobuf.grpc.external.device.bg;

/**
 * Holds only static members and nested types; every descriptor getter and getServiceDescriptor
 * synchronize on this class object, so they all share one lock.
 */
public final class BGServiceGrpc {

  /**
   * Fully qualified proto service name. Every full method name is this value plus '/' plus the
   * method name, for example
   * "com.velvevia.protobuf.grpc.external.device.bg.BGService/CreateBGObservation".
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.device.bg.BGService";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationRequest,
      com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationResponse> getCreateBGObservationMethod;

  /**
   * Returns the cached descriptor for the unary CreateBGObservation call, building it on first use
   * with double-checked locking. A volatile read without the lock comes first, then a recheck
   * under the class lock, so only one thread builds the descriptor and later calls skip the lock.
   * The annotation repeats the name, message types and call type as metadata, and it must stay in
   * step with the builder below.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateBGObservation",
      requestType = com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationRequest,
      com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationResponse> getCreateBGObservationMethod() {
    // A local copy lets the fast path read the volatile field once and return it without a second
    // volatile read.
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationRequest, com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationResponse> getCreateBGObservationMethod;
    if ((getCreateBGObservationMethod = BGServiceGrpc.getCreateBGObservationMethod) == null) {
      // Two threads may both see null here; the lock plus the recheck below ensure that only the
      // first builds the descriptor and the second reuses it.
      synchronized (BGServiceGrpc.class) {
        if ((getCreateBGObservationMethod = BGServiceGrpc.getCreateBGObservationMethod) == null) {
          // Sets the field and the local in one statement; because the field is volatile, any
          // thread that later reads it as non-null also sees the fully built descriptor. The
          // marshallers use the default instances as prototypes for parsing and serializing. The
          // schema supplier looks up the proto method by the name given here, which must match the
          // name used in the full method name.
          BGServiceGrpc.getCreateBGObservationMethod = getCreateBGObservationMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationRequest, com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateBGObservation"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationResponse.getDefaultInstance()))
              .setSchemaDescriptor(new BGServiceMethodDescriptorSupplier("CreateBGObservation"))
              .build();
        }
      }
    }
    // Non-null on every path: it is either read from the cache or just built.
    return getCreateBGObservationMethod;
  }

  /**
   * Cache for the CreateBacklogBGObservations descriptor; it is null until its getter first runs,
   * then set once and reused.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsRequest,
      com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsResponse> getCreateBacklogBGObservationsMethod;

  /**
   * Uses the same lazy, locked construction as getCreateBGObservationMethod, but the type is
   * BIDI_STREAMING. As a result, bindService wraps it with asyncBidiStreamingCall, and the
   * blocking and future stubs offer no method for it.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateBacklogBGObservations",
      requestType = com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsRequest,
      com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsResponse> getCreateBacklogBGObservationsMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsRequest, com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsResponse> getCreateBacklogBGObservationsMethod;
    if ((getCreateBacklogBGObservationsMethod = BGServiceGrpc.getCreateBacklogBGObservationsMethod) == null) {
      synchronized (BGServiceGrpc.class) {
        // Recheck under the lock, since another thread may have built the descriptor while this
        // one waited.
        if ((getCreateBacklogBGObservationsMethod = BGServiceGrpc.getCreateBacklogBGObservationsMethod) == null) {
          // BIDI_STREAMING lets both sides send any number of messages on one call. If this type
          // changes, bindService's wrapper and the stub call helpers must change with it, or the
          // call handling no longer matches.
          BGServiceGrpc.getCreateBacklogBGObservationsMethod = getCreateBacklogBGObservationsMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsRequest, com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateBacklogBGObservations"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new BGServiceMethodDescriptorSupplier("CreateBacklogBGObservations"))
              .build();
        }
      }
    }
    return getCreateBacklogBGObservationsMethod;
  }

  /**
   * Cache for the CreateUserBacklogBGObservations descriptor, set once by the getter below.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsRequest,
      com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsResponse> getCreateUserBacklogBGObservationsMethod;

  /**
   * Builds the CreateUserBacklogBGObservations descriptor on first use, like the others. It is
   * also BIDI_STREAMING and differs from the backlog method only in its name and message types.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateUserBacklogBGObservations",
      requestType = com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsRequest,
      com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsResponse> getCreateUserBacklogBGObservationsMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsRequest, com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsResponse> getCreateUserBacklogBGObservationsMethod;
    if ((getCreateUserBacklogBGObservationsMethod = BGServiceGrpc.getCreateUserBacklogBGObservationsMethod) == null) {
      synchronized (BGServiceGrpc.class) {
        if ((getCreateUserBacklogBGObservationsMethod = BGServiceGrpc.getCreateUserBacklogBGObservationsMethod) == null) {
          // The proto method name passed to generateFullMethodName and to the schema supplier must
          // be the same string, or the reflection lookup returns null.
          BGServiceGrpc.getCreateUserBacklogBGObservationsMethod = getCreateUserBacklogBGObservationsMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsRequest, com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateUserBacklogBGObservations"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new BGServiceMethodDescriptorSupplier("CreateUserBacklogBGObservations"))
              .build();
        }
      }
    }
    return getCreateUserBacklogBGObservationsMethod;
  }

  /**
   * Cache for CreateBGAlertAnswer, whose response type is the BGAlertAnswer message itself rather
   * than a separate response wrapper.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGAlertAnswerRequest,
      com.velvevia.protobuf.grpc.external.device.bg.BgResponse.BGAlertAnswer> getCreateBGAlertAnswerMethod;

  /**
   * Builds the unary CreateBGAlertAnswer descriptor on first use under the class lock.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateBGAlertAnswer",
      requestType = com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGAlertAnswerRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.device.bg.BgResponse.BGAlertAnswer.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGAlertAnswerRequest,
      com.velvevia.protobuf.grpc.external.device.bg.BgResponse.BGAlertAnswer> getCreateBGAlertAnswerMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGAlertAnswerRequest, com.velvevia.protobuf.grpc.external.device.bg.BgResponse.BGAlertAnswer> getCreateBGAlertAnswerMethod;
    if ((getCreateBGAlertAnswerMethod = BGServiceGrpc.getCreateBGAlertAnswerMethod) == null) {
      synchronized (BGServiceGrpc.class) {
        if ((getCreateBGAlertAnswerMethod = BGServiceGrpc.getCreateBGAlertAnswerMethod) == null) {
          BGServiceGrpc.getCreateBGAlertAnswerMethod = getCreateBGAlertAnswerMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGAlertAnswerRequest, com.velvevia.protobuf.grpc.external.device.bg.BgResponse.BGAlertAnswer>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateBGAlertAnswer"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGAlertAnswerRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.device.bg.BgResponse.BGAlertAnswer.getDefaultInstance()))
              .setSchemaDescriptor(new BGServiceMethodDescriptorSupplier("CreateBGAlertAnswer"))
              .build();
        }
      }
    }
    return getCreateBGAlertAnswerMethod;
  }

  /**
   * Named, like the other caches, as "get" plus the method name plus "Method", which yields the
   * doubled prefix here.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsRequest,
      com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsResponse> getGetObservationDetailsMethod;

  /**
   * Builds the unary GetObservationDetails descriptor on first use under the class lock.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetObservationDetails",
      requestType = com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsRequest,
      com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsResponse> getGetObservationDetailsMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsRequest, com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsResponse> getGetObservationDetailsMethod;
    if ((getGetObservationDetailsMethod = BGServiceGrpc.getGetObservationDetailsMethod) == null) {
      synchronized (BGServiceGrpc.class) {
        if ((getGetObservationDetailsMethod = BGServiceGrpc.getGetObservationDetailsMethod) == null) {
          // The response marshaller's prototype must be the declared response type, since the
          // client decodes reply bytes with it.
          BGServiceGrpc.getGetObservationDetailsMethod = getGetObservationDetailsMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsRequest, com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetObservationDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new BGServiceMethodDescriptorSupplier("GetObservationDetails"))
              .build();
        }
      }
    }
    return getGetObservationDetailsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static BGServiceStub newStub(io.grpc.Channel channel) {
    // Returns a new stub on the given channel with default CallOptions. Of the three stubs, this
    // is the only one that exposes the two streaming methods.
    return new BGServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary calls on the service
   */
  public static BGServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Blocking calls hold the calling thread until the reply or an error arrives; only the three
    // unary methods are offered.
    return new BGServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static BGServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Returns a ListenableFuture for each unary call; like the blocking stub, it has no streaming
    // methods.
    return new BGServiceFutureStub(channel);
  }

  /**
   * Server base class: subclass it, override the handlers the service supports and register the
   * instance with a server. Any method that is not overridden answers with UNIMPLEMENTED status.
   */
  public static abstract class BGServiceImplBase implements io.grpc.BindableService {

    public void createBGObservation(com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationResponse> responseObserver) {
      // Default reply: fails the call with UNIMPLEMENTED through responseObserver without reading
      // the request.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateBGObservationMethod(), responseObserver);
    }

    public io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsRequest> createBacklogBGObservations(
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsResponse> responseObserver) {
      // The streaming default fails the call with UNIMPLEMENTED and returns an observer that drops
      // any requests the client still sends.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getCreateBacklogBGObservationsMethod(), responseObserver);
    }

    public io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsRequest> createUserBacklogBGObservations(
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsResponse> responseObserver) {
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getCreateUserBacklogBGObservationsMethod(), responseObserver);
    }

    public void createBGAlertAnswer(com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGAlertAnswerRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.BGAlertAnswer> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateBGAlertAnswerMethod(), responseObserver);
    }

    public void getObservationDetails(com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetObservationDetailsMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the routing. Each descriptor is paired with a
     * MethodHandlers that carries this instance and a METHODID. For example, a CreateBGAlertAnswer
     * call gets id 1; asyncUnaryCall calls invoke(request, observer), which matches case
     * METHODID_CREATE_BG_ALERT_ANSWER and runs createBGAlertAnswer. The id given here must match
     * the case that calls the same method, or the call reaches the AssertionError default.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getCreateBGObservationMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationRequest,
                com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationResponse>(
                  this, METHODID_CREATE_BG_OBSERVATION)))
          .addMethod(
            getCreateBacklogBGObservationsMethod(),
            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsRequest,
                com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsResponse>(
                  this, METHODID_CREATE_BACKLOG_BG_OBSERVATIONS)))
          .addMethod(
            getCreateUserBacklogBGObservationsMethod(),
            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsRequest,
                com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsResponse>(
                  this, METHODID_CREATE_USER_BACKLOG_BG_OBSERVATIONS)))
          .addMethod(
            getCreateBGAlertAnswerMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGAlertAnswerRequest,
                com.velvevia.protobuf.grpc.external.device.bg.BgResponse.BGAlertAnswer>(
                  this, METHODID_CREATE_BG_ALERT_ANSWER)))
          .addMethod(
            getGetObservationDetailsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsRequest,
                com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsResponse>(
                  this, METHODID_GET_OBSERVATION_DETAILS)))
          .build();
    }
  }

  /**
   * Asynchronous client stub: every method returns at once and delivers its results to a
   * StreamObserver.
   */
  public static final class BGServiceStub extends io.grpc.stub.AbstractStub<BGServiceStub> {
    public BGServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    public BGServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub when a with... method, such as a deadline or call options change,
     * needs a copy with new options. Returning this subclass keeps those methods typed as
     * BGServiceStub.
     */
    @java.lang.Override
    public BGServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new BGServiceStub(channel, callOptions);
    }

    public void createBGObservation(com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationResponse> responseObserver) {
      // Starts a new ClientCall for each invocation with this stub's options. The response, or an
      // error, arrives later through responseObserver's onNext and onCompleted, or through
      // onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateBGObservationMethod(), getCallOptions()), request, responseObserver);
    }

    public io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsRequest> createBacklogBGObservations(
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsResponse> responseObserver) {
      // Returns the observer the caller writes requests to; the caller ends its side with
      // onCompleted, while responses arrive on responseObserver independently.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getCreateBacklogBGObservationsMethod(), getCallOptions()), responseObserver);
    }

    public io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsRequest> createUserBacklogBGObservations(
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsResponse> responseObserver) {
      // Follows the same streaming pattern for CreateUserBacklogBGObservations: requests go into
      // the returned observer and replies go to responseObserver.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getCreateUserBacklogBGObservationsMethod(), getCallOptions()), responseObserver);
    }

    public void createBGAlertAnswer(com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGAlertAnswerRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.BGAlertAnswer> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateBGAlertAnswerMethod(), getCallOptions()), request, responseObserver);
    }

    public void getObservationDetails(com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetObservationDetailsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub, limited to the unary methods.
   */
  public static final class BGServiceBlockingStub extends io.grpc.stub.AbstractStub<BGServiceBlockingStub> {
    public BGServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public BGServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public BGServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new BGServiceBlockingStub(channel, callOptions);
    }

    public com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationResponse createBGObservation(com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationRequest request) {
      // Waits for the single reply; a non-OK status is thrown as StatusRuntimeException instead of
      // being returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateBGObservationMethod(), getCallOptions(), request);
    }

    public com.velvevia.protobuf.grpc.external.device.bg.BgResponse.BGAlertAnswer createBGAlertAnswer(com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGAlertAnswerRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateBGAlertAnswerMethod(), getCallOptions(), request);
    }

    public com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsResponse getObservationDetails(com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetObservationDetailsMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-based client stub; each method starts the call and returns at once.
   */
  public static final class BGServiceFutureStub extends io.grpc.stub.AbstractStub<BGServiceFutureStub> {
    public BGServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public BGServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public BGServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new BGServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationResponse> createBGObservation(
        com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationRequest request) {
      // The future completes with the response or fails with the call's status error; cancelling
      // the future cancels the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateBGObservationMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.BGAlertAnswer> createBGAlertAnswer(
        com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGAlertAnswerRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateBGAlertAnswerMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsResponse> getObservationDetails(
        com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetObservationDetailsMethod(), getCallOptions()), request);
    }
  }

  // Ids used by MethodHandlers to dispatch incoming calls.
  public static final int METHODID_CREATE_BG_OBSERVATION = 0;
  /**
   * Values 0 to 2 name unary methods and are handled by invoke(request, observer), while 3 and 4
   * name the streaming methods and go to invoke(observer). Each value must be unique because each
   * one is a switch case.
   */
  public static final int METHODID_CREATE_BG_ALERT_ANSWER = 1;
  public static final int METHODID_GET_OBSERVATION_DETAILS = 2;
  public static final int METHODID_CREATE_BACKLOG_BG_OBSERVATIONS = 3;
  public static final int METHODID_CREATE_USER_BACKLOG_BG_OBSERVATIONS = 4;

  /**
   * One handler type serves every call kind. The unary and server-streaming interfaces share
   * invoke(request, observer), and the client-streaming and bidi interfaces share
   * invoke(observer), so two methods implement all four interfaces. Each instance is bound to one
   * service object and one method id.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final BGServiceImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(BGServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Only unary ids should reach this overload; a streaming or unknown id falls to default.
      switch (methodId) {
        case METHODID_CREATE_BG_OBSERVATION:
          serviceImpl.createBGObservation((com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGObservationResponse>) responseObserver);
          break;
        case METHODID_CREATE_BG_ALERT_ANSWER:
          serviceImpl.createBGAlertAnswer((com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBGAlertAnswerRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.BGAlertAnswer>) responseObserver);
          break;
        case METHODID_GET_OBSERVATION_DETAILS:
          serviceImpl.getObservationDetails((com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.GetObservationDetailsResponse>) responseObserver);
          break;
        default:
          // Reached only if bindService paired a unary wrapper with an id that has no unary case.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Returns the service's request observer, to which the server then passes each incoming
      // client message.
      switch (methodId) {
        case METHODID_CREATE_BACKLOG_BG_OBSERVATIONS:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.createBacklogBGObservations(
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateBacklogBGObservationsResponse>) responseObserver);
        case METHODID_CREATE_USER_BACKLOG_BG_OBSERVATIONS:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.createUserBacklogBGObservations(
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsResponse>) responseObserver);
        default:
          // Reached only if bindService paired the bidi wrapper with an id that has no streaming
          // case.
          throw new AssertionError();
      }
    }
  }

  /**
   * Gives gRPC's protobuf support, such as server reflection, access to the proto schema: the file
   * descriptor from BgResponse and the service inside it.
   */
  public static abstract class BGServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    public BGServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.velvevia.protobuf.grpc.external.device.bg.BgResponse.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks up the service by its short name; findServiceByName returns null if the file has no
      // service of that name.
      return getFileDescriptor().findServiceByName("BGService");
    }
  }

  /**
   * Schema supplier for the service as a whole, attached in getServiceDescriptor.
   */
  public static final class BGServiceFileDescriptorSupplier
      extends BGServiceBaseDescriptorSupplier {
    public BGServiceFileDescriptorSupplier() {}
  }

  /**
   * Per-method schema supplier, created in each descriptor getter with that method's proto name.
   */
  public static final class BGServiceMethodDescriptorSupplier
      extends BGServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    public final String methodName;

    public BGServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolved on each call rather than stored; yields null if methodName is not a method of the
      // service.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, built once by getServiceDescriptor and then reused.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as the method getters, on the same class lock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // The method getters called below take the same class lock again. Java monitors are
      // reentrant, so this nesting cannot deadlock the current thread.
      synchronized (BGServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists all five methods; building checks that each full method name belongs to
          // SERVICE_NAME and that no name repeats. bindService builds on this descriptor, and its
          // build fails if a listed method has no handler, so a new method must be added both here
          // and in bindService.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new BGServiceFileDescriptorSupplier())
              .addMethod(getCreateBGObservationMethod())
              .addMethod(getCreateBacklogBGObservationsMethod())
              .addMethod(getCreateUserBacklogBGObservationsMethod())
              .addMethod(getCreateBGAlertAnswerMethod())
              .addMethod(getGetObservationDetailsMethod())
              .build();
        }
      }
    }
    // Non-null once any thread has finished building, and the same instance on every later call.
    return result;
  }
}

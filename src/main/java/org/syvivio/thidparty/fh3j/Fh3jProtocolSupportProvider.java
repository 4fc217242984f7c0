/*
 * Builds a protocol support for MQTT devices: it sets the support's id, name, description and
 * metadata codec, registers the message codec and an authenticator for MQTT, and returns it
 * wrapped in a Mono.
 */
package org.syvivio.thidparty.fh3j;

import org.syvivio.core.ProtocolSupport;
import org.syvivio.core.defaults.CompositeProtocolSupport;
import org.syvivio.core.device.AuthenticationResponse;
import org.syvivio.core.message.codec.DefaultTransport;
import org.syvivio.core.spi.ProtocolSupportProvider;
import org.syvivio.core.spi.ServiceContext;
import org.syvivio.supports.official.SyviVioDeviceMetadataCodec;

import reactor.core.publisher.Mono;

public class Fh3jProtocolSupportProvider implements ProtocolSupportProvider {
    @Override
    public Mono<? extends ProtocolSupport> create(ServiceContext context) {
        CompositeProtocolSupport support = new CompositeProtocolSupport();
        support.setId("fh3j-v2");
        support.setName("fh3j-v2");
        support.setDescription("测试");
        support.setMetadataCodec(new SyviVioDeviceMetadataCodec());
        // One codec instance is created here, and the supplier below hands back this same instance
        // on every call.
        Fh3jDeviceMessageCodec codec = new Fh3jDeviceMessageCodec();
        //支持mqtt协议
        support.addMessageCodecSupport(DefaultTransport.MQTT, () -> Mono.just(codec));
        // Returns success for every request, without looking at the request or the device.
        support.addAuthenticator(DefaultTransport.MQTT,
                (request, device) -> Mono.just(AuthenticationResponse.success()));
        // The support is fully built before this point, so the Mono emits it at once.
        return Mono.just(support);
    }
}

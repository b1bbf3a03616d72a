/*
 * STAND-IN for the platform's IdentifierMapping service (the platform cannot be had here). It
 * holds the links between the identifiers that one object has in different realms, as the host
 * (or a test) records them; an identifier without links has none.
 */
package stubs.platform;

import com.dortanex.transit._2015a.object.identification.GetLinkedIdsRequest;
import com.dortanex.transit._2015a.object.identification.GetLinkedIdsResponse;
import com.dortanex.transit._2015a.object.identification.RealmObjectIdentifier;
import com.dortanex.transit._2015a.object.identification.service.soap.IdentifierMapping;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class IdentifierMappingStandIn implements IdentifierMapping {

    private final Map<String, List<RealmObjectIdentifier>> links = new ConcurrentHashMap<>();

    /** Links the identifier {@code id} of realm {@code realm} to {@code otherId} of realm {@code otherRealm}, both ways. */
    public void link(String realm, String id, String otherRealm, String otherId) {
        links.computeIfAbsent(realm + " " + id, k -> new CopyOnWriteArrayList<>()).add(identifier(otherRealm, otherId));
        links.computeIfAbsent(otherRealm + " " + otherId, k -> new CopyOnWriteArrayList<>()).add(identifier(realm, id));
    }

    @Override
    public GetLinkedIdsResponse getLinkedIds(GetLinkedIdsRequest request) {
        GetLinkedIdsResponse response = new GetLinkedIdsResponse();
        response.getOtherId().addAll(links.getOrDefault(request.getId().getRealm() + " " + request.getId().getId(), List.of()));
        return response;
    }

    private static RealmObjectIdentifier identifier(String realm, String id) {
        RealmObjectIdentifier identifier = new RealmObjectIdentifier();
        identifier.setRealm(realm);
        identifier.setId(id);
        return identifier;
    }
}

/*
 * Declares adding police stations one by one or as a list, and reading those for one district id.
 */
package in.sysalor.app.krishakbondhu.apis.daos;

import in.sysalor.app.krishakbondhu.models.PoliceStation;

import java.util.List;

public interface PoliceStationDao {
    public void add(PoliceStation... policeStations);

    public void add(List<PoliceStation> policeStations);

    public List<PoliceStation> getPoliceStationsByDistId(int distId);
}

package wiki.medicine.grass.bean;

import java.util.List;

/**
 * The hospital tab: hospitals (clinic), famous doctors and medicine methods (prescription), each
 * with how many there are in all and the few it shows.
 */
public class HospitalHomeDataBean {
    private Section<HospitalItemBean> clinic;
    private Section<DoctorItemBean> doctor;
    private Section<MethodItemBean> prescription;

    public Section<HospitalItemBean> getClinic() {
        return clinic;
    }

    public Section<DoctorItemBean> getDoctor() {
        return doctor;
    }

    public Section<MethodItemBean> getPrescription() {
        return prescription;
    }

    public static class Section<T> {
        private int count;
        private List<T> list;

        public int getCount() {
            return count;
        }

        public List<T> getList() {
            return list;
        }
    }
}

/*
 * Holds one doctor's details reply: the Doctor record plus the prescriptions (medicine methods)
 * listed with it. Both classes have only getters, so their fields are filled from outside the Java
 * accessors. Doctor turns is_collect into a boolean through isCollected instead of exposing the
 * number.
 */
package wiki.medicine.grass.bean;

import java.util.List;

/**
 * A doctor and the doctor's medicine methods (prescription).
 */
public class DoctorDetailsBean {
    private Doctor doctor;
    /**
     * Stays null if the reply never sets it, so callers should check it before iterating.
     */
    private List<MethodItemBean> prescription;

    public Doctor getDoctor() {
        return doctor;
    }

    public List<MethodItemBean> getPrescription() {
        return prescription;
    }

    /**
     * is_collect is 1 when the signed-in user has collected the doctor.
     */
    public static class Doctor {
        private String pic;
        private String name;
        private String hname;
        private String intro;
        private String speciality;
        private String address;
        private String phone;
        private double longitude;
        private double latitude;
        /**
         * Only exactly 1 reads as collected; 0, any other number or an absent field left at 0
         * reads as not collected.
         */
        private int is_collect;

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getHname() {
            return hname;
        }

        public String getIntro() {
            return intro;
        }

        public String getSpeciality() {
            return speciality;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public boolean isCollected() {
            return is_collect == 1;
        }
    }
}

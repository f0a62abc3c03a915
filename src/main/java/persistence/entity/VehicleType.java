package persistence.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A type of vehicle; the wizard seeds the table with fixed ids after drop-and-create.
 */
@Entity
@Table(name = "vehicletype")
public class VehicleType implements Serializable {

    @Id
    private Integer id;
    private String name;
}

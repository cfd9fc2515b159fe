-- Stand-in for the host's database package f3000_loader: every function that DbAccessImpl (v2, v3)
-- calls, as (OUT message, OUT severity, IN the bound values). Each stores its record, with its
-- values, under the declaration being loaded (the last one that insert_f3000_* created in this
-- session) and answers severity 0; end_declaratie records the declaration's error count.
CREATE SCHEMA IF NOT EXISTS f3000_loader;

CREATE TABLE IF NOT EXISTS f3000_loader.declaratie (
    id       serial PRIMARY KEY,
    luna     varchar,
    an       varchar,
    cui      varchar,
    nr_erori integer
);

CREATE TABLE IF NOT EXISTS f3000_loader.element (
    id            serial PRIMARY KEY,
    id_declaratie integer NOT NULL REFERENCES f3000_loader.declaratie,
    tip           varchar NOT NULL,
    valori        varchar[] NOT NULL
);

CREATE OR REPLACE FUNCTION f3000_loader.stocheaza(p_tip varchar, p_valori varchar[],
        OUT message varchar, OUT severity integer) AS $$
    INSERT INTO f3000_loader.element (id_declaratie, tip, valori)
        VALUES (currval('f3000_loader.declaratie_id_seq'), p_tip, p_valori);
    SELECT p_tip || ' stocat', 0;
$$ LANGUAGE sql;

CREATE OR REPLACE FUNCTION f3000_loader.declaratie_noua(p_valori varchar[],
        OUT message varchar, OUT severity integer) AS $$
    INSERT INTO f3000_loader.declaratie (luna, an, cui) VALUES (p_valori[1], p_valori[2], p_valori[3]);
    SELECT * FROM f3000_loader.stocheaza('F3000', p_valori);
$$ LANGUAGE sql;

CREATE OR REPLACE FUNCTION f3000_loader.end_declaratie(OUT message varchar, OUT severity integer,
        p_nr_erori integer) AS $$
    UPDATE f3000_loader.declaratie SET nr_erori = p_nr_erori
        WHERE id = currval('f3000_loader.declaratie_id_seq');
    SELECT 'declaratie incheiata', 0;
$$ LANGUAGE sql;

-- insert_<element>(OUT message, OUT severity, p1 .. pN): N values of the element's record
DO $$
DECLARE
    f record;
BEGIN
    FOR f IN SELECT * FROM (VALUES
            ('insert_f3000_2023', 'F3000', 17), ('insert_f3000_2025', 'F3000', 19),
            ('insert_inregistrare_2023', 'inregistrare', 4), ('insert_persoane', 'persoane', 11),
            ('insert_tin', 'tin', 3), ('insert_rezidenta', 'rezidenta', 3),
            ('insert_nationalitate', 'nationalitate', 1), ('insert_adresa', 'adresa', 12),
            ('insert_cuipers', 'cui_pers', 1), ('insert_denumire', 'denumire', 11),
            ('insert_titlu', 'titlu', 1), ('insert_generatie', 'generatie', 1), ('insert_sufix', 'sufix', 1),
            ('insert_mijl', 'mijl', 2), ('insert_cont', 'cont', 14), ('insert_plati', 'plati', 6),
            ('insert_sponsored_2025', 'sponsored', 4), ('insert_rezidentas', 'rezidentaS', 1),
            ('insert_adresas', 'adresaS', 12), ('insert_denumires', 'denumireS', 2),
            ('insert_poolreport_2023', 'poolReport', 7), ('insert_sold', 'sold', 5),
            ('insert_sponsoredn', 'sponsoredN', 4), ('insert_rezidentasn', 'rezidentaSN', 1),
            ('insert_adresasn', 'adresaSN', 12), ('insert_denumiresn', 'denumireSN', 2)
        ) AS t(nume, tip, n) LOOP
        EXECUTE format('CREATE OR REPLACE FUNCTION f3000_loader.%I(OUT message varchar, OUT severity integer, %s)'
                || ' AS $f$ SELECT * FROM f3000_loader.%s(%sARRAY[%s]) $f$ LANGUAGE sql',
            f.nume,
            (SELECT string_agg('p' || i || ' varchar', ', ') FROM generate_series(1, f.n) i),
            CASE WHEN f.tip = 'F3000' THEN 'declaratie_noua' ELSE 'stocheaza' END,
            CASE WHEN f.tip = 'F3000' THEN '' ELSE quote_literal(f.tip) || ', ' END,
            (SELECT string_agg('p' || i, ', ') FROM generate_series(1, f.n) i));
    END LOOP;
END
$$;

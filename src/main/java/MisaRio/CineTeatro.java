package MisaRio;

import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Clase con los métodos para la codificación de los textos de teatro de forma automática.
 *
 *
 */
public class CineTeatro extends JFrame{

	private static final long serialVersionUID = 1L;
	

	
	
	/**
	 * Tags a play given as plain lines: speeches become <sp> entries numbered from 1, act and
	 * scene headings open <div> elements, and any other line becomes <stage>.
	 */
	public String eticineteatro(String texto){
	
	int i = 0,j = 0, contador_escenas = 0, contador_actos = 0, contador_sp = 1;
	Boolean compuesto = false;
	String nombre_pj = "", segundo_nombre = "", texto1 ="";
	
	String Carro = System.getProperty("line.separator");
	
	String[] camposteatro = texto.split("\\n+");
	
	JOptionPane.showMessageDialog(null, "Pulse aceptar para comenzar. La siguiente operación puede tardar varios minutos."," ",JOptionPane.PLAIN_MESSAGE);

	for(i=0; i<camposteatro.length; i++){
		if (camposteatro[i].trim().isEmpty()) continue; //las líneas en blanco no se etiquetan, como las vacías
		compuesto = false;
		StringTokenizer st = new StringTokenizer(camposteatro[i]);
		
		try {
		nombre_pj = st.nextToken(); 
		
		segundo_nombre = st.nextToken();
		
		// With a single word on the line the second nextToken throws, so compuesto stays false.
		if (esCompuesto(segundo_nombre)) {compuesto = true;}
		} catch (Exception e) {
		}
		
		
		nombre_pj = nombre_pj.replaceAll("\\[", ""); //quito el corchete de la indicación
		char[] primera_palabra = nombre_pj.toCharArray();
		int largo = primera_palabra.length;
		
		// A speech starts with a name whose checked letters are uppercase: "JUAN:" checks U and N,
		// "Acto" fails on c, and one-letter words never qualify.
		if (largo>2){j=1;} //en palabras de más de dos caracteres se revisan el segundo y el tercero
		else if(largo<=2){j=0;} //en las demás, el primero y el segundo
		
		System.out.println(primera_palabra);
		System.out.println("largo: "+largo);
 
		if (primera_palabra.length > 1 && Character.isUpperCase(primera_palabra[j]) && Character.isUpperCase(primera_palabra[j+1]) ) 
		{
				try{
				// The name is used as a regex and still ends in its colon, so every match leaves
				// the line together with the colon; a name that is not a valid regex leaves the
				// line as it is.
				camposteatro[i] = camposteatro[i].replaceAll(nombre_pj,""); //quito el nombre del personaje de la frase para construir el speech
				}catch (Exception e) {}; 
				camposteatro[i] = camposteatro[i].replaceAll("\\[","<stage type=\"mixed\">");
				camposteatro[i] = camposteatro[i].replaceAll("\\]","</stage>");
				
				if (primera_palabra[largo-1]==':'){nombre_pj = nombre_pj.substring(0,nombre_pj.length()-1);} //quito los dos puntos del final del nombre del personaje
				
				if(compuesto){
					texto1 = texto1 + "<sp n=\""+contador_sp+"\"><speaker>"+nombre_pj+" "+segundo_nombre+"</speaker><p>";
					compuesto = false;
					contador_sp ++;
					try{
					camposteatro[i] = camposteatro[i].replaceAll(segundo_nombre,"");
					} catch (Exception e) {};
				} else{
				texto1 = texto1 + "<sp n=\""+contador_sp+"\"><speaker>"+nombre_pj+"</speaker><p>";
				compuesto = false;
				contador_sp ++;
				}
				
				camposteatro[i] = camposteatro[i].replaceAll("\\?","?."); // Ponemos un punto junto al interrogante, la exclamación y los dos puntos, para poder separar frases.
				camposteatro[i] = camposteatro[i].replaceAll("\\!","!.");
				camposteatro[i] = camposteatro[i].replaceAll("\\:",":.");
				
				// The -1 limit keeps trailing empty pieces, so the rejoin restores every dot.
				String[] frases_speech = camposteatro[i].split("\\.", -1); //separamos el speech en frases

				for(int h=0; h<frases_speech.length; h++){
					texto1 = texto1+frases_speech[h]+(h<frases_speech.length-1 ? "." : ""); //y se unen con sus puntos
				}
				
				texto1 = texto1 + "</p></sp>"+Carro;
				// Applies to all of texto1, so a "?." already in the source also loses its dot.
				texto1 = texto1.replaceAll("\\?\\.","?"); //reponemos los signos de puntuación
				texto1 = texto1.replaceAll("\\!\\.","!");
				texto1 = texto1.replaceAll("\\:\\.",":");
			}
			else {
				
			// A line starting with whitespace gives an empty first word and is never taken as a
			// heading.
			String[] encabezado = camposteatro[i].split("\\s");
				
			if(encabezado[0].equalsIgnoreCase("Jornada")||encabezado[0].equalsIgnoreCase("Parte")||encabezado[0].equalsIgnoreCase("Act")||encabezado[0].equalsIgnoreCase("Acto")||encabezado[0].equalsIgnoreCase("Reel")||encabezado[0].equalsIgnoreCase("Rollo"))
			{ 
					if(contador_actos==0){
					texto1 = texto1+"<div type=\"acto\"><head>"+camposteatro[i]+"</head>"+Carro;
					contador_actos++;
					}else {
					// A new act resets the scene count, so its first scene opens without closing
					// another.
					if(contador_escenas>0){texto1 = texto1 + "</div>"+Carro; contador_escenas=0;} //se cierra la escena abierta del acto anterior
					texto1 = texto1 + "</div>"+Carro+"<div type=\"acto\"><head>"+camposteatro[i]+"</head>"+Carro;
					}
			} 
			else if(encabezado[0].equalsIgnoreCase("Cuadro")||encabezado[0].equalsIgnoreCase("Scene")||encabezado[0].equalsIgnoreCase("Escena"))
			{	
					if(contador_escenas==0){
					texto1 = texto1+"<div type=\"escena\"><head>"+camposteatro[i]+"</head>"+Carro;
					contador_escenas++;
					}else {
						texto1 = texto1 + "</div>"+Carro+"<div type=\"escena\"><head>"+camposteatro[i]+"</head>"+Carro;
					}
			}else {
					camposteatro[i] = camposteatro[i].replaceAll("\\[","");
					camposteatro[i] = camposteatro[i].replaceAll("\\]","");
					texto1 = texto1+"<stage>"+camposteatro[i]+"</stage>"+Carro;
			} 
		}
	}
	
	if(contador_escenas>0){texto1 = texto1+"</div>"+Carro;} //se cierran la escena
	if(contador_actos>0){texto1 = texto1+"</div>";} //y el acto que queden abiertos
	return texto1;
	}
	
	public boolean esCompuesto(String palabra){
		
		boolean result = false;
		char[] segundapalabra = palabra.toCharArray();
		// True when the word has an uppercase third character: "GARCÍA" gives true, "DE" gives
		// false.
		if (segundapalabra.length>2&&Character.isUpperCase(segundapalabra[2])){
			result=true;
		}
				
		return result;
	}

}
